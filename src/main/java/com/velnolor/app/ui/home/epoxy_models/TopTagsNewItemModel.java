/*
 * Epoxy model that creates a full-width TopTagsNewItem view programmatically and supplies it with
 * a StoreRecommend plus an optional one-argument listener. The chained setters store the values,
 * addTo refuses the model if recommend was never set, and bind assigns the fields to the view.
 * handlePostBind afterwards calls bindTags, so the tags are drawn from those values. equals and
 * hashCode feed Epoxy's diffing, which decides whether the row rebinds, and reset clears
 * everything so the model can be reused.
 */
package com.velnolor.app.ui.home.epoxy_models;

import app.model.StoreRecommend;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;

public final class TopTagsNewItemModel extends com.airbnb.epoxy.EpoxyModel<TopTagsNewItem> implements com.airbnb.epoxy.GeneratedModel<TopTagsNewItem> {

    /**
     * Bit 0 records that recommend() was called; addTo reads it and reset clears it.
     */
    public final BitSet requiredFlags = new BitSet(2);
    public StoreRecommend recommend;
    /**
     * May stay null; equality, hashing and the diff bind look only at whether it is set.
     */
    public Function1 listener = null;

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController modelCache) {
        super.addTo(modelCache);
        addWithDebugValidation(modelCache);
        // A null passed to recommend() still counts, since the setter sets the flag without
        // checking the value.
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public TopTagsNewItemModel reset() {
        // Clearing the flag means a reused model must call recommend() again before addTo.
        requiredFlags.clear();
        recommend = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public android.view.View buildView(android.view.ViewGroup parent) {
        com.velnolor.app.ui.home.epoxy_models.TopTagsNewItem view = new com.velnolor.app.ui.home.epoxy_models.TopTagsNewItem(parent.getContext());
        // Layout parameters are set here because the view is never inflated from a layout
        // resource.
        view.setLayoutParams(new android.view.ViewGroup.MarginLayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(com.velnolor.app.ui.home.epoxy_models.TopTagsNewItem view) {
        view.setListener(listener);
        view.recommend = recommend;
    }

    @Override
    public void bind(com.velnolor.app.ui.home.epoxy_models.TopTagsNewItem view, com.airbnb.epoxy.EpoxyModel previousModel) {
        // Without a previous TopTagsNewItemModel there is nothing to diff, so the full bind runs.
        if (!(previousModel instanceof TopTagsNewItemModel)) {
            bind(view);
            return;
        }
        TopTagsNewItemModel that = (TopTagsNewItemModel) previousModel;
        // Compared by null-ness only, so one non-null listener replaced by another is not set
        // again on the view.
        boolean listenerMatches = (this.listener == null) == (that.listener == null);
        if (!listenerMatches) {
            view.setListener(listener);
        }
        // True when recommend is not equal to the previous value, with nulls handled; the view is
        // updated only then.
        boolean recommendMatches = this.recommend != null ? !this.recommend.equals(that.recommend) : that.recommend != null;
        if (recommendMatches) {
            view.recommend = recommend;
        }
    }

    @Override
    public void unbind(com.velnolor.app.ui.home.epoxy_models.TopTagsNewItem view) {
        super.unbind(view);
        // Clearing the listener stops a recycled view from invoking this model's callback.
        view.setListener(null);
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Fills every span of a grid row.
        return totalSpanCount;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.velnolor.app.ui.home.epoxy_models.TopTagsNewItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, com.velnolor.app.ui.home.epoxy_models.TopTagsNewItem view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.velnolor.app.ui.home.epoxy_models.TopTagsNewItem view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(com.velnolor.app.ui.home.epoxy_models.TopTagsNewItem view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // bindTags runs only after bind has set recommend and the listener on the view.
        view.bindTags();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TopTagsNewItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TopTagsNewItemModel that = (TopTagsNewItemModel) o;
        // Equal models share recommend by equals and agree on whether a listener is set, beyond
        // the base checks.
        if ((recommend != null ? !recommend.equals(that.recommend) : that.recommend != null)) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 is 31 to the fifth power
        int result = super.hashCode() * 28629151;
        // Example: super hash 0, recommend null and listener set give 0, then 0, then 1.
        result = result + (recommend != null ? recommend.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TopTagsNewItemModel_{" +
                "recommend_StoreRecommend=" + recommend +
                "}" + super.toString();
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public TopTagsNewItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TopTagsNewItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TopTagsNewItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TopTagsNewItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TopTagsNewItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TopTagsNewItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TopTagsNewItemModel layout(int layoutRes) {
        // Refused because buildView creates the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public TopTagsNewItemModel show() {
        super.show();
        return this;
    }

    @Override
    public TopTagsNewItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TopTagsNewItemModel hide() {
        super.hide();
        return this;
    }

    public TopTagsNewItemModel listener(Function1 listener) {
        // onMutation precedes the assignment so Epoxy can refuse edits to a model already added to
        // a controller.
        onMutation();
        this.listener = listener;
        return this;
    }

    public TopTagsNewItemModel recommend(StoreRecommend recommend) {
        // Setting the flag first means addTo passes once this runs, whatever value is given.
        requiredFlags.set(0);
        onMutation();
        this.recommend = recommend;
        return this;
    }

    @Override
    public TopTagsNewItemModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

}
