/*
 * Concrete Epoxy model for the top tip that wires DetailTopTips into a controller's diffing and
 * binding. Setter-style methods delegate to the superclass and return this for chaining, while
 * callback marks a mutation before storing the new function. equals and hashCode cover isOrigin
 * and callback on top of the superclass state, so a changed flag or a different callback instance
 * makes Epoxy treat the model as changed. The pre-bind and post-bind hooks check that the model
 * was not modified after it was added. The holder-typed overrides cast to ViewBindingHolder before
 * delegating.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingHolder;

@SuppressLint("NonConstantResourceId")
public class DetailTopTips_ extends DetailTopTips implements GeneratedModel {
    // The binding that the raw superclass's bind casts to.
    @Override
    public Class<? extends androidx.viewbinding.ViewBinding> bindingClass() {
        return app.databinding.TextViewBinding.class;
    }


    /**
     * isOrigin is fixed here and cannot change later, unlike callback.
     */
    public DetailTopTips_(boolean isOrigin) {
        super(isOrigin);
    }

    @Override
    public final void handlePostBind(Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public final DetailTopTips_ setDetailTopTipsId() {
        // Uses a fixed string key, so every model given this id shares it.
        super.id("detailTopTips");
        return this;
    }

    public final DetailTopTips_ withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and " +
                "being bound.", position);
    }

    /**
     * Besides the superclass state, isOrigin and callback are compared. A new callback
     * instance on each build makes the model unequal, so Epoxy rebinds it.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DetailTopTips_)) return false;
        // Superclass state is compared first, so that state must match before the local fields
        // matter.
        if (!super.equals(o)) return false;
        DetailTopTips_ that = (DetailTopTips_) o;
        if (isOrigin != that.isOrigin) {
            return false;
        }
        // Null-safe comparison. Two null callbacks are equal, and one null against a non-null is
        // unequal. Otherwise the callback's own equals decides.
        if (callback != null ? !callback.equals(that.callback) : that.callback != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Must agree with equals: isOrigin and callback are mixed in here, and a null callback
        // contributes 0.
        int result = super.hashCode() * 28629151;
        result = 31 * result + (isOrigin ? 1 : 0);
        result = 31 * result;
        return result + (callback != null ? callback.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DetailTopTips_{}" +
                super.toString();
    }

    @Override
    public final void unbind(EpoxyHolder holder) {
        // A holder that is not a ViewBindingHolder throws ClassCastException here, before the
        // superclass is reached.
        super.unbind((ViewBindingHolder) holder);
    }

    @Override
    public final void unbind(Object holder) {
        super.unbind((ViewBindingHolder) holder);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.book_detail_item_top_content_tips;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The superclass add runs before addWithDebugValidation, and both receive the same
        // controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
        super.onVisibilityChanged(
                percentVisibleHeight,
                percentVisibleWidth,
                visibleHeight,
                visibleWidth,
                (ViewBindingHolder) holder);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
        super.onVisibilityChanged(
                percentVisibleHeight,
                percentVisibleWidth,
                visibleHeight,
                visibleWidth,
                (ViewBindingHolder) holder);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder) holder);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object holder) {
        super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder) holder);
    }

    /**
     * These chaining overrides return this typed as EpoxyModel, so calls to DetailTopTips_-only
     * methods must come first in a chain or use a cast.
     */
    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(Number... id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final EpoxyModel reset() {
        // callback is cleared before super.reset, so a reset model holds no function.
        callback = null;
        super.reset();
        return this;
    }

    // Under the names the detail controller calls.

    public final DetailTopTips_ defaultId() {
        // Alias for setDetailTopTipsId that gives the same fixed id.
        setDetailTopTipsId();
        return this;
    }

    public final DetailTopTips_ callback(kotlin.jvm.functions.Function0 callback) {
        // onMutation runs before the assignment so Epoxy can catch changes made after the model
        // was added to a controller.
        onMutation();
        this.callback = callback;
        return this;
    }
}
