/*
 * Builds the loading-spinner footer in code for Epoxy and checks, before and after each bind, that
 * the model was not changed after being added to a controller.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/** Generated-style model for LoadMoreViewItem: the footer view is built in code. */
public class LoadMoreViewItemModel_ extends EpoxyModel<LoadMoreViewItem> implements GeneratedModel<LoadMoreViewItem> {
    /**
     * There is no bind override, because the view only holds a spinner added in its constructor.
     */
    @Override
    public LoadMoreViewItem buildView(ViewGroup parent) {
        return new LoadMoreViewItem(parent.getContext());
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
    public void handlePreBind(EpoxyViewHolder holder, LoadMoreViewItem object, int position) {
        // validateStateHasNotChangedSinceAdded fails for this position if the model's state now
        // differs from when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(LoadMoreViewItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Sets the Epoxy id and returns the model with its own type, so calls can be chained.
     */
    public LoadMoreViewItemModel_ withId(CharSequence key) {
        super.id(key);
        return this;
    }
}
