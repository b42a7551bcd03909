/*
 * Binds a FrameLayout-rooted layout whose one required child is a ViewPager2 with id
 * book_detail_item_top_vp. There is no inflate method, so callers inflate the layout themselves
 * and pass its root to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.velnolor.app.R;

import androidx.viewbinding.ViewBinding;

public final class BookDetailTopBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ViewPager2 topViewPager;

    public BookDetailTopBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 topViewPager) {
        this.rootView = rootView;
        this.topViewPager = topViewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BookDetailTopBinding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block. A null result is reported
        // directly, by resolving the same id to its resource name for the exception message.
        ViewPager2 topViewPager = ViewBindings.findChildViewById(rootView, R.id.book_detail_item_top_vp);
        if (topViewPager == null) {
            String missingId = rootView.getResources().getResourceName(R.id.book_detail_item_top_vp);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new BookDetailTopBinding((FrameLayout) rootView, topViewPager);
    }
}
