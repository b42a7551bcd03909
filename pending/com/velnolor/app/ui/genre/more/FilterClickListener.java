/*
 * Routes a click on a filter chip to one of two handlers of the genre page, chosen by the integer
 * type fixed at construction. The fragment, binding and filter layout captured here are passed to
 * the handler unchanged, together with the clicked view.
 */
package com.velnolor.app.ui.genre.more;

import android.view.View;

import com.velnolor.app.ui.home.tag.FilterLayout;

import databinding.FilterItemBinding;

public final class FilterClickListener implements View.OnClickListener {

    public final int type;

    public final GenreMoreFragment fragment;

    public final FilterItemBinding binding;

    public final FilterLayout filterLayout;

    public FilterClickListener(GenreMoreFragment genreMoreFragment, FilterItemBinding binding, FilterLayout filterLayout, int type) {
        this.type = type;
        this.fragment = genreMoreFragment;
        this.binding = binding;
        this.filterLayout = filterLayout;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        FilterLayout filterLayout = this.filterLayout;
        FilterItemBinding binding = this.binding;
        GenreMoreFragment genreMoreFragment = this.fragment;
        // Only 0 is tested. Any other value, whether 1, 2 or negative, takes the default branch
        // and goes to the second-chip handler.
        switch (type) {
            case 0:
                GenreMoreFragment$mFilterLayout$2$1$1.onFirstChipClick(genreMoreFragment, binding, filterLayout, view);
                return;
            default:
                GenreMoreFragment$mFilterLayout$2$1$1.onSecondChipClick(genreMoreFragment, binding, filterLayout, view);
                return;
        }
    }
}
