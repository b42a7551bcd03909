package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.velnolor.app.R;

/**
 * The spinner the book detail list shows while the book is loading.
 */
public final class LoadingModel extends EpoxyModel<View> {
    @Override
    public final int getDefaultLayout() {
        return R.layout.state_layout_loading;
    }

    /** One loading row per list, so every instance has the same id. */
    public final LoadingModel defaultId() {
        super.id("detailLoadingItem");
        return this;
    }

    public final LoadingModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }
}
