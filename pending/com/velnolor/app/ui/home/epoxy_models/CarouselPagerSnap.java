package com.velnolor.app.ui.home.epoxy_models;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.j_2;

public final class CarouselPagerSnap extends Carousel {
    public boolean enabled = false;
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

    /**
     * Unlike CarouselNoSnap, this returns a non-null factory, so the Carousel attaches a snap
     * helper. A new factory is built on every call.
     */
    @Override
    public Carousel.SnapHelperFactory getSnapHelperFactory() {
        return new j_2(1);
    }

    /**
     * Colours the carousel view's own background, not its items.
     */
    public void setRootBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public CarouselPagerSnap(Context context) {
        super(context);
    }
}
