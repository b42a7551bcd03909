package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;

/**
 * An empty first child of the tag row group; the carousel after it holds the tags.
 */
public final class CarouselPlaceholderModel extends EpoxyModel<View> {
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    // Views built in code: Epoxy tells them apart by model class (view type 0), not by a layout.
    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(0, 0));
        return view;
    }

    public final CarouselPlaceholderModel defaultId() {
        super.id("detailTagsPlaceholder");
        return this;
    }
}
