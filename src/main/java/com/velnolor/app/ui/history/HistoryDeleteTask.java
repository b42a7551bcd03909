/*
 * Deletes books by id as an RxJava Action, in a mode fixed by the constructor: mode 0 for the
 * history view model and mode 1 for the library view model. Mode 0 walks the ids and removes each
 * read log through the view model's repository. Mode 1 first runs a FolderTask over all ids inside
 * one database transaction, then walks them. In both modes, syncRemote adds per-id removal of the
 * book cache, the chapter list and the user's book record. run does blocking store work, and the
 * caller in this document schedules it on the io scheduler.
 */
package com.velnolor.app.ui.history;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.library.LibraryViewModel;
import com.elritix.data.BookDataRepository;
import com.elritix.data.BookShelfDataRepository;
import com.elritix.data.CoreStore;
import com.elritix.data.database.FolderTask;
import com.elritix.data.database.LocalProvider;

import java.util.Iterator;
import java.util.Set;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryDeleteTask implements io.reactivex.functions.Action {
    /**
     * run casts this to the view-model type that matches mode; each constructor sets both
     * together.
     */
    public final ViewModel target;
    /**
     * Elements are read as Number and unboxed to int ids.
     */
    public final Set bookIds;
    public final boolean syncRemote;
    public final int mode;

    public HistoryDeleteTask(final collection.CompactSet set, final HistoryViewModel viewModel, final boolean syncRemote) {
        this.mode = 0;
        this.bookIds = set;
        this.target = viewModel;
        this.syncRemote = syncRemote;
    }

    public HistoryDeleteTask(final LibraryViewModel target, final Set bookIds, final boolean syncRemote) {
        this.mode = 1;
        this.target = target;
        this.bookIds = bookIds;
        this.syncRemote = syncRemote;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                final Set bookIds1 = this.bookIds;
                final boolean syncRemote = this.syncRemote;
                Intrinsics.checkNotNullParameter(bookIds1, "$bookIds");
                Intrinsics.checkNotNullParameter(this.target, "this$0");
                final Iterator iterator = bookIds1.iterator();
                while (iterator.hasNext()) {
                    // An element that is not a Number throws ClassCastException and stops the
                    // loop, and ids already processed stay deleted.
                    final int intValue = ((Number) iterator.next()).intValue();
                    ((BookDataRepository)((HistoryViewModel)target).repository).deleteReadLog(intValue);
                    // With syncRemote, each id also loses its cache, its read log again, and its
                    // chapter list (replaced by an empty list), plus the book record for the
                    // current user.
                    if (syncRemote) {
                        final BookDataRepository bookDataRepository = (BookDataRepository)((HistoryViewModel)target).repository;
                        bookDataRepository.deleteBookCache(intValue);
                        bookDataRepository.deleteReadLog(intValue);
                        bookDataRepository.setChapterList(intValue, EmptyList.INSTANCE);
                        final CoreStore sources = bookDataRepository.sources;
                        // The user id is read again for each id inside the loop.
                        sources.database.deleteBookRecord(intValue, sources.getUserId());
                    }
                }
                break;

            default:
                final Set bookIds = this.bookIds;
                final boolean syncRemote2 = this.syncRemote;
                final LibraryViewModel target = (LibraryViewModel) this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Intrinsics.checkNotNullParameter(bookIds, "$bookIds");
                final BookShelfDataRepository dataSource = target.dataSource;
                dataSource.getClass();
                final CoreStore store = dataSource.store;
                final LocalProvider database = store.database;
                final int userId = store.getUserId();
                database.getClass();
                // FolderTask gets the whole id set and the user id read once above.
                // runInTransaction commits all of its writes or rolls them back together.
                database.database.db.runInTransaction(new FolderTask(bookIds, database, userId));
                final Iterator iterator3 = bookIds.iterator();
                while (iterator3.hasNext()) {
                    final int intValue3 = ((Number)iterator3.next()).intValue();
                    // Here the loop touches nothing without syncRemote. With it, it removes cache,
                    // chapters and the record, always after the transaction above.
                    if (syncRemote2) {
                        final BookDataRepository bookDataRepository2 =
                            (BookDataRepository)target.libraryRepository;
                        bookDataRepository2.deleteBookCache(intValue3);
                        bookDataRepository2.setChapterList(intValue3, EmptyList.INSTANCE);
                        final CoreStore sources2 = bookDataRepository2.sources;
                        sources2.database.deleteBookRecord(intValue3, sources2.getUserId());
                    }
                }
        }
    }
}
