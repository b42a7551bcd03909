package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.velnolor.app.R;

/**
 * A 12dp gap between two sections of the book detail list.
 */
public final class SpaceModel extends EpoxyModel<View> {
    @Override
    public final int getDefaultLayout() {
        return R.layout.home_item_space;
    }

    public final SpaceModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }
}
