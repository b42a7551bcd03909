/*
 * Sets item spacing for two fragments, chosen by the type given at construction: 0 for the genre
 * page and any other value for the tag book list. Every item gets 20dp left and right insets and a
 * bottom inset. The first item also gets a top inset of the same size, but only while that
 * fragment's filter group is not visible. The genre page uses 14dp, the tag list 15dp.
 */
package com.velnolor.app.ui.genre.more;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velnolor.app.BaseBindingFragment;
import com.velnolor.app.ui.home.tag.TagBookListFragment;

import databinding.GenreListFragBinding;
import app.databinding.TagBookListBinding;

import app.book.db.ScreenUtils;

public final class GenreMoreItemDecoration extends RecyclerView.ItemDecoration {

    public final int type;

    public final BaseBindingFragment fragment;

    public GenreMoreItemDecoration(BaseBindingFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int type = this.type;
        BaseBindingFragment baseBindingFragment = this.fragment;
        switch (type) {
            case 0:
                // getChildAdapterPosition returns -1 for a view with no adapter position, and such
                // a view gets no top inset.
                if (recyclerView.getChildAdapterPosition(view) == 0) {
                    // The cast assumes type 0 was built with a GenreMoreFragment. Any other
                    // fragment here throws ClassCastException.
                    BaseBindingFragment genreMoreFragment = (GenreMoreFragment) baseBindingFragment;
                    int defaultCode = GenreMoreFragment.defaultCode;
                    androidx.viewbinding.ViewBinding viewBinding = genreMoreFragment.binding;
                    View filterGroup = ((GenreListFragBinding) viewBinding).filterGroup;
                    // 0 is View.VISIBLE, so INVISIBLE and GONE both add the top gap.
                    if (filterGroup.getVisibility() != 0) {
                        rect.top = (int) ScreenUtils.dpToPx(14);
                    }
                }
                // The int cast truncates the pixel value: 38.5 becomes 38.
                rect.bottom = (int) ScreenUtils.dpToPx((float) 14);
                float horizontal = (float) 20;
                rect.left = (int) ScreenUtils.dpToPx(horizontal);
                rect.right = (int) ScreenUtils.dpToPx(horizontal);
                return;
            default:
                // Only this branch calls the base method first, which zeroes the rect before the
                // fields below are set.
                super.getItemOffsets(rect, view, recyclerView, state);
                if (recyclerView.getChildAdapterPosition(view) == 0) {
                    // The cast assumes this type was built with a TagBookListFragment.
                    BaseBindingFragment tagBookListFragment = (TagBookListFragment) baseBindingFragment;
                    int defaultValue = TagBookListFragment.DEFAULT_VALUE;
                    androidx.viewbinding.ViewBinding viewBinding2 = tagBookListFragment.binding;
                    View filterGroup2 = ((TagBookListBinding) viewBinding2).filterGroup;
                    if (filterGroup2.getVisibility() != 0) {
                        rect.top = (int) ScreenUtils.dpToPx(15);
                    }
                }
                rect.bottom = (int) ScreenUtils.dpToPx((float) 15);
                float horizontal2 = (float) 20;
                rect.left = (int) ScreenUtils.dpToPx(horizontal2);
                rect.right = (int) ScreenUtils.dpToPx(horizontal2);
                return;
        }
    }
}
