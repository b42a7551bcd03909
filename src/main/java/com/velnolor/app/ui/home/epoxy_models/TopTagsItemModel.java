/*
 * Epoxy model that builds a full-width TopTagsItem view in code and feeds it a StoreRecommend and
 * an optional one-argument listener. Builder-style setters record the values, addTo insists that
 * recommend was set, and bind copies the fields onto the view. handlePostBind then calls bindTags,
 * so the view draws with both values in place. equals and hashCode let Epoxy's diffing decide when
 * the row must rebind, and reset returns the model to its empty state for reuse.
 */
package com.velnolor.app.ui.home.epoxy_models;

import app.model.StoreRecommend;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;

public final class TopTagsItemModel extends com.airbnb.epoxy.EpoxyModel<TopTagsItem> implements com.airbnb.epoxy.GeneratedModel<TopTagsItem> {

    /**
     * Bit 0 is set by recommend(); addTo checks it and reset clears it.
     */
    public final BitSet requiredFlags = new BitSet(2);
    public StoreRecommend recommend;
    /**
     * Optional; only whether it is null takes part in equals, hashCode and the diff bind.
     */
    public Function1 listener = null;

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController modelCache) {
        super.addTo(modelCache);
        addWithDebugValidation(modelCache);
        // recommend(null) still sets the flag, so this only catches a setter that was never
        // called.
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public TopTagsItemModel reset() {
        requiredFlags.clear();
        recommend = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public android.view.View buildView(android.view.ViewGroup parent) {
        com.velnolor.app.ui.home.epoxy_models.TopTagsItem view = new com.velnolor.app.ui.home.epoxy_models.TopTagsItem(parent.getContext());
        // Width fills the parent and height wraps the content, since no layout resource supplies
        // parameters.
        view.setLayoutParams(new android.view.ViewGroup.MarginLayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(com.velnolor.app.ui.home.epoxy_models.TopTagsItem view) {
        view.setListener(listener);
        view.recommend = recommend;
    }

    @Override
    public void bind(com.velnolor.app.ui.home.epoxy_models.TopTagsItem view, com.airbnb.epoxy.EpoxyModel previousModel) {
        // A previous model of another class gives nothing to diff against, so every field is
        // bound.
        if (!(previousModel instanceof TopTagsItemModel)) {
            bind(view);
            return;
        }
        TopTagsItemModel that = (TopTagsItemModel) previousModel;
        // Listeners are compared only by null-ness, so replacing one non-null listener with
        // another does not reach the view here.
        boolean listenerMatches = (this.listener == null) == (that.listener == null);
        if (!listenerMatches) {
            view.setListener(listener);
        }
        // True when recommend differs from the previous model's value, with nulls handled; only
        // then is it copied to the view.
        boolean recommendMatches = this.recommend != null ? !this.recommend.equals(that.recommend) : that.recommend != null;
        if (recommendMatches) {
            view.recommend = recommend;
        }
    }

    @Override
    public void unbind(com.velnolor.app.ui.home.epoxy_models.TopTagsItem view) {
        super.unbind(view);
        // Dropping the listener keeps a recycled view from calling into this model's callback.
        view.setListener(null);
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the whole row in a grid layout, whatever the span count.
        return totalSpanCount;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.velnolor.app.ui.home.epoxy_models.TopTagsItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, com.velnolor.app.ui.home.epoxy_models.TopTagsItem view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.velnolor.app.ui.home.epoxy_models.TopTagsItem view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(com.velnolor.app.ui.home.epoxy_models.TopTagsItem view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after the fields are assigned, so bindTags sees the current recommend and listener.
        view.bindTags();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TopTagsItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TopTagsItemModel that = (TopTagsItemModel) o;
        // Two models are equal only when recommend matches and both or neither have a listener, on
        // top of the base checks in super.equals.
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
        // Example: with a super hash of 0, a null recommend and a non-null listener, result goes
        // 0, then 0, then 31*0+1 = 1.
        result = result + (recommend != null ? recommend.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TopTagsItemModel_{" +
                "recommend_StoreRecommend=" + recommend +
                "}" + super.toString();
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public TopTagsItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TopTagsItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TopTagsItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TopTagsItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TopTagsItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TopTagsItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TopTagsItemModel layout(int layoutRes) {
        // Throws because the view is built in buildView, not inflated from a layout.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public TopTagsItemModel show() {
        super.show();
        return this;
    }

    @Override
    public TopTagsItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TopTagsItemModel hide() {
        super.hide();
        return this;
    }

    public TopTagsItemModel listener(Function1 listener) {
        // onMutation runs before the assignment so Epoxy can reject changing a model that is
        // already added.
        onMutation();
        this.listener = listener;
        return this;
    }

    public TopTagsItemModel recommend(StoreRecommend recommend) {
        requiredFlags.set(0);
        onMutation();
        this.recommend = recommend;
        return this;
    }

    @Override
    public TopTagsItemModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

}
