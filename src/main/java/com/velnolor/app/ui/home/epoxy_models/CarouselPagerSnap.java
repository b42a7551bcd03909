/*
 * Horizontal Epoxy carousel that snaps one page at a time through a PagerSnapHelper. It also
 * carries an item decoration, a span count and a scrollToZero flag as plain fields for its
 * callers. setRootBackgroundColor paints the carousel's own background.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.content.Context;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.airbnb.epoxy.Carousel;

public final class CarouselPagerSnap extends Carousel {
    public boolean scrollToZero = false;
    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    public RecyclerView.ItemDecoration itemDecoration;
    public int spanCount;

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public Carousel.SnapHelperFactory getSnapHelperFactory() {
        // Each call returns a new factory, and that factory creates a new PagerSnapHelper each
        // time it builds one.
        return new Carousel.SnapHelperFactory() {
            @Override
            public SnapHelper buildSnapHelper(Context context) {
                return new PagerSnapHelper();
            }
        };
    }

    public void setRootBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public CarouselPagerSnap(Context context) {
        super(context);
    }
}
