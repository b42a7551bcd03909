/*
 * Concrete Epoxy model for VipHeaderItem. It fixes the header layout, adds fixed-id and span-size
 * helpers, and returns VipHeaderItem_ from each fluent setter. owner is its one piece of model
 * state, so it takes part in equals, hashCode and toString. It is set through owner(), which
 * reports the change via onMutation, and it is cleared by reset. The pre-bind and post-bind checks
 * rely on this hash to detect changes made after the model was added.
 */
package com.velnolor.app.ui.vip.epoxy_models;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingHolder;

@SuppressLint({"NonConstantResourceId"})
public class VipHeaderItem_
        extends VipHeaderItem implements GeneratedModel {

    @Override
    public final int getDefaultLayout() {
        return R.layout.fragment_vip_item_header_layout;
    }

    // Uses the fixed id "vipHeaderItem"; two headers given this id in one controller would share
    // it.
    public VipHeaderItem_ withHeaderId() {
        super.id("vipHeaderItem");
        return this;
    }

    public VipHeaderItem_ withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        ViewBindingHolder _holder = (ViewBindingHolder) obj;
        // Throws with the given message if the model's state, owner included, differs from its
        // state when it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        ViewBindingHolder _holder = (ViewBindingHolder) obj;
        // Same check after bind, catching changes made during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        return "VipHeaderItem_{owner=" + owner
                + "}"
                + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Adds the model to the controller, then addWithDebugValidation runs Epoxy's debug checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VipHeaderItem_)) return false;
        if (!super.equals(o)) return false;
        VipHeaderItem_ that = (VipHeaderItem_) o;
        // Owners are compared with UserInfo.equals; two null owners count as equal.
        if ((owner != null) ? !owner.equals(that.owner) : that.owner != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        // A null owner contributes 0, so it hashes the same as an owner whose hashCode is 0.
        result = result + (owner != null ? owner.hashCode() : 0);
        return result;
    }

    @Override
    public VipHeaderItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public VipHeaderItem_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public VipHeaderItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public VipHeaderItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public VipHeaderItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public VipHeaderItem_ show() {
        super.show();
        return this;
    }

    @Override
    public VipHeaderItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public VipHeaderItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public VipHeaderItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public VipHeaderItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public VipHeaderItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public VipHeaderItem_ reset() {
        // owner is cleared before the parent reset, and getOwner throws until owner() is called
        // again.
        this.owner = null;
        super.reset();
        return this;
    }


    public VipHeaderItem_ owner(app.model.UserInfo owner) {
        // onMutation runs before the assignment, so Epoxy can reject a change to a model that is
        // already added to a controller.
        onMutation();
        this.owner = owner;
        return this;
    }
}
