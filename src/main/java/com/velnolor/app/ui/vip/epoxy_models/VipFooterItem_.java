/*
 * Concrete Epoxy model for VipFooterItem, implementing GeneratedModel. It fixes the footer layout,
 * adds fixed-id and span-size helpers, and overrides each fluent setter to return VipFooterItem_
 * so calls chain. Its bind hooks check that the model was not changed after it was added, a check
 * that depends on equals and hashCode, which here come only from the parent's state.
 */
package com.velnolor.app.ui.vip.epoxy_models;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingHolder;

@SuppressLint({"NonConstantResourceId"})
public class VipFooterItem_
        extends VipFooterItem implements GeneratedModel {

    @Override
    public final int getDefaultLayout() {
        return R.layout.fragment_vip_item_footer_layout;
    }

    // Uses the fixed id "vipFooterItem"; two footers given this id in one controller would share
    // it.
    public VipFooterItem_ withFooterId() {
        super.id("vipFooterItem");
        return this;
    }

    // Same as spanSizeOverride, under a shorter name.
    public VipFooterItem_ withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        ViewBindingHolder _holder = (ViewBindingHolder) obj;
        // validateStateHasNotChangedSinceAdded compares the model's current state with the state
        // recorded when it was added, and throws with the given message if they differ. The holder
        // cast is not otherwise used.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        ViewBindingHolder _holder = (ViewBindingHolder) obj;
        // Same check after bind, so a bind that mutates the model is reported.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        return "VipFooterItem_{}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Registers the model with the controller, then addWithDebugValidation runs Epoxy's debug
        // checks on it.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        // The class has no fields of its own, so equality reduces to being the same class plus the
        // parent's equals.
        if (this == o) return true;
        if (!(o instanceof VipFooterItem_)) return false;
        if (!super.equals(o)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Scales the parent hash by a fixed multiplier; with no fields of its own, nothing is
        // added.
        return super.hashCode() * 923521;
    }

    @Override
    public VipFooterItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public VipFooterItem_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public VipFooterItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public VipFooterItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public VipFooterItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public VipFooterItem_ show() {
        super.show();
        return this;
    }

    @Override
    public VipFooterItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public VipFooterItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public VipFooterItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public VipFooterItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public VipFooterItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    // The visibility and unbind overrides only forward to the parent.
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
    public VipFooterItem_ reset() {
        // Only the parent's state is cleared; this class holds none of its own.
        super.reset();
        return this;
    }

}
