package com.velnolor.app.ui.library;

import androidx.recyclerview.widget.DiffUtil;

import app.util.ModelMappersKt;

import java.util.List;

import kotlin.collections.z_2;
import kotlin.jvm.internal.Intrinsics;

import app.model.Book2;
import app.model.ExtendBookShelf;

/**
 * DiffUtil callback for shelf lists. Rows match on bookShelf.id. Contents also compare selection,
 * title, cover and index position, and for folders the name and children.
 */
public final class LibraryDiffCallback extends DiffUtil.Callback {
    public final List<ExtendBookShelf> mNewList;
    public final List<ExtendBookShelf> oldList;

    public LibraryDiffCallback(List<ExtendBookShelf> list, List<ExtendBookShelf> list2) {
        this.oldList = list;
        this.mNewList = list2;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ExtendBookShelf extendBookShelf = (ExtendBookShelf) this.oldList.get(oldItemPosition);
        ExtendBookShelf extendBookShelf2 = this.mNewList.get(newItemPosition);
        Book2 book2 = extendBookShelf.bookShelf;
        Book2 book22 = extendBookShelf2.bookShelf;
        boolean same = book2.bookId == book22.bookId;
        List list = extendBookShelf.list;
        List list2 = extendBookShelf2.list;
        // Non-short-circuit & evaluates every comparison, and a single mismatch makes the whole
        // result false.
        same = same & list.size() == list2.size() & book2.selected == book22.selected;
        same = same & Intrinsics.areEqual(book2.title, book22.title);
        same = same & Intrinsics.areEqual(book2.coverUrl, book22.coverUrl);
        // A bookId of 0 marks a folder, whose name and children are compared as well.
        if (book2.bookId == 0 && book22.bookId == 0) {
            same = same & ModelMappersKt.equalsNullSafe(book2.name, book22.name);
        }
        same = ModelMappersKt.equalsNullSafe(extendBookShelf.indexPosition, extendBookShelf2.indexPosition) & same
                & ModelMappersKt.equalsNullSafe(book2.title, book22.title) & ModelMappersKt.equalsNullSafe(book2.coverUrl, book22.coverUrl);
        // Children are compared pairwise only for two folders with the same child count. A count
        // difference has already made the result false above.
        if (list.size() == list2.size() && book2.bookId == 0 && book22.bookId == 0) {
            int index = 0;
            for (Object obj : list) {
                int next = index + 1;
                // The index can only turn negative after passing Integer.MAX_VALUE.
                if (index < 0) {
                    z_2.j();
                    throw null;
                }
                ExtendBookShelf child = (ExtendBookShelf) obj;
                ExtendBookShelf child2 = (ExtendBookShelf) list2.get(index);
                // Only readStatus is checked on children, so other child changes leave the
                // folder's contents equal.
                if (child.bookShelf.readStatus != child2.bookShelf.readStatus) {
                    same = false;
                }
                index = next;
            }
        }
        return same;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Rows match on bookShelf.id rather than bookId, which is 0 for every folder.
        return ModelMappersKt.equalsNullSafe(this.oldList.get(oldItemPosition).bookShelf.id, this.mNewList.get(newItemPosition).bookShelf.id);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Book2 book2 = this.oldList.get(oldItemPosition).bookShelf;
        Book2 book22 = this.mNewList.get(newItemPosition).bookShelf;
        // 2: a folder was renamed, 3: the selection state changed.
        if (book2.bookId == 0 && book22.bookId == 0 && !ModelMappersKt.equalsNullSafe(book2.name, book22.name)) {
            return 2;
        }
        // A rename takes precedence when both change. Null means no partial payload, so the row is
        // rebound in full.
        return book2.selected != book22.selected ? Integer.valueOf(3) : null;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getNewListSize() {
        return this.mNewList.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getOldListSize() {
        return this.oldList.size();
    }
}
