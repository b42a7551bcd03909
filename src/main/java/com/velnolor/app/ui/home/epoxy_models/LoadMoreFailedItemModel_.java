/*
 * Builds the failed-load footer in code for Epoxy and checks, before and after each bind, that the
 * model was not changed after being added to a controller.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/** Generated-style model for LoadMoreFailedItem: the footer view is built in code. */
public class LoadMoreFailedItemModel_ extends EpoxyModel<LoadMoreFailedItem> implements GeneratedModel<LoadMoreFailedItem> {
    /**
     * There is no bind override, because the view sets its text in its constructor and needs no
     * data.
     */
    @Override
    public LoadMoreFailedItem buildView(ViewGroup parent) {
        return new LoadMoreFailedItem(parent.getContext());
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
    public void handlePreBind(EpoxyViewHolder holder, LoadMoreFailedItem object, int position) {
        // validateStateHasNotChangedSinceAdded fails for this position if the model's state now
        // differs from when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(LoadMoreFailedItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Sets the Epoxy id and returns the model with its own type, so calls can be chained.
     */
    public LoadMoreFailedItemModel_ withId(CharSequence key) {
        super.id(key);
        return this;
    }
}
