/*
 * On every scroll of the detail list, the toolbar title is set to the book name while the first
 * visible item is not at position 0. While the top item is visible, the title is an empty string.
 */
package com.velnolor.app.ui.bookdetail;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.BookDetailFragBinding;
import app.model.Book;

public final class TitleScrollListener extends RecyclerView.OnScrollListener {
    public final BookDetailFragment fragment;
    public final GridLayoutManager layoutManager;

    public TitleScrollListener(BookDetailFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int clinit = BookDetailFragment.$r8$clinit;
        BookDetailFragment fragment = this.fragment;
        BookDetailFragBinding binding = (BookDetailFragBinding) fragment.binding;
        int firstPosition = this.layoutManager.findFirstVisibleItemPosition();
        // Show the book name in the toolbar once the header has scrolled away
        String str = "";
        // On an empty list findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1).
        // This also counts as scrolled, so the name is shown if it is known.
        if (firstPosition != 0) {
            Book book = fragment.bookDetail;
            // A missing book or name leaves the title as "" rather than null.
            if (book != null) {
                String name = book.name;
                if (name != null) {
                    str = name;
                }
            }
        }
        // The title is set on every scroll callback, even when it has not changed.
        binding.toolbar.setTitle(str);
    }
}
