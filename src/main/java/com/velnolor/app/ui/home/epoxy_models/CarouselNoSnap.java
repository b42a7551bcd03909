/*
 * Horizontal Epoxy carousel without snapping: getSnapHelperFactory returns null, so the list
 * scrolls freely. It also stores an item decoration and a scrollToZero flag, but this class never
 * reads either.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.Carousel;

public final class CarouselNoSnap extends Carousel {
    public boolean scrollToZero;
    @Override
    public final LinearLayoutManager createLayoutManager() {
        // 0 is the horizontal orientation; false keeps the normal item order.
        return new LinearLayoutManager(getContext(), 0, false);
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    public RecyclerView.ItemDecoration itemDecoration;

    @Override
    public Carousel.SnapHelperFactory getSnapHelperFactory() {
        return null;
    }

    public CarouselNoSnap(Context context) {
        super(context);
    }
}
