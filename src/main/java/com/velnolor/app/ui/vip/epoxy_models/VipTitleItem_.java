/*
 * Concrete Epoxy model for VipTitleItem. The constructor passes the title up, getDefaultLayout
 * fixes the title layout, and each fluent setter returns VipTitleItem_ for chaining. The title is
 * the model's one field, so equals and hashCode include it and the bind-time checks can notice a
 * title difference. reset leaves the title in place because it is final.
 */
package com.velnolor.app.ui.vip.epoxy_models;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingHolder;

@SuppressLint({"NonConstantResourceId"})
public class VipTitleItem_
        extends VipTitleItem implements GeneratedModel {

    public VipTitleItem_(String title) {
        super(title);
    }

    // Unlike the header and footer helpers, this one takes the id from the caller, so each title
    // model can be given its own.
    public VipTitleItem_ withId(String key) {
        super.id(key);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // Used when no layout has been set through layout(int), which takes precedence.
        return R.layout.fragment_vip_item_title_layout;
    }

    // Same as spanSizeOverride, under a shorter name.
    public VipTitleItem_ withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        ViewBindingHolder _holder = (ViewBindingHolder) obj;
        // Throws with the message if the model differs from its state when it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        ViewBindingHolder _holder = (ViewBindingHolder) obj;
        // Same check after bind, so a bind that changes the model is reported.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        return "VipTitleItem_{}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Adds the model to the controller, then addWithDebugValidation applies Epoxy's debug
        // checks.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VipTitleItem_)) return false;
        if (!super.equals(o)) return false;
        VipTitleItem_ that = (VipTitleItem_) o;
        // Titles are compared with String.equals; a null title equals only another null title.
        if ((title != null) ? !title.equals(that.title) : that.title != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The title counts too. This must stay consistent with equals above.
        return super.hashCode() * 923521 + (title != null ? title.hashCode() : 0);
    }

    @Override
    public VipTitleItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public VipTitleItem_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public VipTitleItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public VipTitleItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public VipTitleItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public VipTitleItem_ show() {
        super.show();
        return this;
    }

    @Override
    public VipTitleItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public VipTitleItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public VipTitleItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public VipTitleItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public VipTitleItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
        // The visibility and unbind overrides only forward to the parent.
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
    public VipTitleItem_ reset() {
        // The final title is kept; only the parent's state is reset.
        super.reset();
        return this;
    }

}
