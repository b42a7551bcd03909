/*
 * An RxJava Action that sends a set of book ids to BookShelfDataRepository.updateBookShelf for the
 * folder key held in folderName, which the constructor always sets to the empty string. It first
 * looks that key up in the view model's bookMap. If the folder already lists books, ids already
 * present there are dropped, and the call is skipped when none remain.
 */
package com.velnolor.app.ui.library;

import com.elritix.data.BookShelfDataRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;


import app.model.ExtendBookShelf;

import io.reactivex.functions.Action;

public final class RemoveBooksFromFolderTask implements Action {

    /**
     * Elements must be Numbers, since the filtering loop casts each one.
     */
    public final Set bookIds;
    public final boolean fromLocal;
    public final String folderName;
    public final LibraryViewModel viewModel;

    public RemoveBooksFromFolderTask(LibraryViewModel viewModel, Set bookIds, boolean fromLocal) {
        this.viewModel = viewModel;
        this.folderName = "";
        this.bookIds = bookIds;
        this.fromLocal = fromLocal;
    }

    @Override
    public final void run() {
        boolean hasBooks;
        LibraryViewModel viewModel = this.viewModel;
        String folderName = this.folderName;
        Set bookIds = this.bookIds;

        // A missing key and an empty list both count as no books, which sends every id through
        // unfiltered.
        List list = (List) viewModel.bookMap.get(folderName);
        Objects.toString(list);
        if (list != null && !list.isEmpty()) {
            hasBooks = true;
        } else {
            hasBooks = false;
        }
        boolean fromLocal = this.fromLocal;
        BookShelfDataRepository dataSource = viewModel.dataSource;
        if (hasBooks) {
            // Keep only the ids that are not in the folder yet.
            Iterable iterable = bookIds;
            Collection arrayList = new ArrayList();
            for (Object obj : iterable) {
                int intValue = ((Number) obj).intValue();
                Object found = null;
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // Matches by comparing bookShelf.bookIdStr with the id's decimal string; for
                    // example, ids {3, 7} against a folder holding "7" leave only 3.
                    if (Objects.equals(((ExtendBookShelf) next).bookShelf.bookIdStr, String.valueOf(intValue))) {
                        found = next;
                        break;
                    }
                }
                if (found == null) {
                    arrayList.add(obj);
                }
            }
            if (!arrayList.isEmpty()) {
                dataSource.updateBookShelf(folderName, kotlin.collections.CollectionsKt.toSet(arrayList), fromLocal);
            }
            return;
        }
        dataSource.updateBookShelf(folderName, bookIds, fromLocal);
    }
}
