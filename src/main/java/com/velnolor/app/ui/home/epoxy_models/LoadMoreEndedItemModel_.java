package com.velnolor.app.ui.home.epoxy_models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Generated-style model for LoadMoreEndedItem: the view is built in code and shows its "no more"
 * text on every bind.
 */
public class LoadMoreEndedItemModel_ extends EpoxyModel<LoadMoreEndedItem> implements GeneratedModel<LoadMoreEndedItem> {
    @Override
    public LoadMoreEndedItem buildView(ViewGroup parent) {
        return new LoadMoreEndedItem(parent.getContext());
    }

    // One view type per model class (Epoxy numbers the classes when this is 0).
    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void bind(LoadMoreEndedItem object) {
        super.bind(object);
        object.showEndedText();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, LoadMoreEndedItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(LoadMoreEndedItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public LoadMoreEndedItemModel_ withId(CharSequence key) {
        super.id(key);
        return this;
    }
}
