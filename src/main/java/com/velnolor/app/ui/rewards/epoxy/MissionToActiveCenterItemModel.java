/*
 * Epoxy model for a full-width MissionToActiveCenterItem view that is built in code and carries
 * one click callback, toActiveCenterListener. A controller sets the id and listener through the
 * chained setters and then adds the model. Epoxy later builds the view, pushes the listener in
 * bind, calls the view's own bind() in handlePostBind and clears the listener in unbind. Equality
 * and hashing look only at whether a listener is set, so diffing treats two models that hold
 * different non-null listeners as the same.
 */
package com.velnolor.app.ui.rewards.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function0;

public final class MissionToActiveCenterItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Callback handed to the view. It is null until toActiveCenterListener(...) is called, and
     * reset() sets it back to null.
     */
    public Function0 toActiveCenterListener;

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView, not from a layout resource, so asking for a layout always
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object view, int position) {
        // Fails with this message if the model's state changed after it was added to a controller.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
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

    /**
     * Gives the model the string id "toActiveCenterItem". This differs from the id that
     * toActiveCenterId sets.
     */
    public final MissionToActiveCenterItemModel withToActiveCenterId() {
        super.id("toActiveCenterItem");
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs the debug check that the model is not mutated after being added. This model has no
        // required fields to enforce.
        this.addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof MissionToActiveCenterItemModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            MissionToActiveCenterItemModel that = (MissionToActiveCenterItemModel) other;
            // only the presence of the listener takes part in equality
            return (this.toActiveCenterListener == null) == (that.toActiveCenterListener == null);
        }
    }

    @Override
    public final void handlePostBind(Object view, int position) {
        // Validation runs first. The view then finishes binding with the listener already set by
        // bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ((MissionToActiveCenterItem) view).bind();
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new MissionToActiveCenterItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row spans the parent's width and
        // wraps its content height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final void bind(Object view) {
        ((MissionToActiveCenterItem) view).setToActiveCenterListener(this.toActiveCenterListener);
    }

    @Override
    public final void bind(Object view, EpoxyModel previousModel) {
        MissionToActiveCenterItem item = (MissionToActiveCenterItem) view;
        // A missing or differently typed previous model gives nothing to diff against, so the
        // listener is always set.
        if (!(previousModel instanceof MissionToActiveCenterItemModel)) {
            item.setToActiveCenterListener(this.toActiveCenterListener);
        } else {
            MissionToActiveCenterItemModel previous = (MissionToActiveCenterItemModel) previousModel;
            // Only a switch between null and non-null reaches the view. When both models hold
            // non-null listeners, the view keeps the one it already has, which matches how equals
            // treats them.
            if ((this.toActiveCenterListener == null) != (previous.toActiveCenterListener == null)) {
                item.setToActiveCenterListener(this.toActiveCenterListener);
            }
        }
    }

    @Override
    public final void unbind(Object view) {
        MissionToActiveCenterItem item = (MissionToActiveCenterItem) view;
        super.unbind(item);
        // Drops the listener so a recycled view does not keep calling this model's callback.
        item.setToActiveCenterListener(null);
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so in a grid the item fills its whole row.
        return totalSpanCount;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public final EpoxyModel reset() {
        // The field is cleared before the base state, so the model returns to its unset form.
        this.toActiveCenterListener = null;
        super.reset();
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
    public final int hashCode() {
        // Matches equals, because the listener adds only 1 or 0. For example, a base hash h with a
        // listener set gives h * 28629151 + 1, and without one gives h * 28629151.
        return super.hashCode() * 28629151 + (this.toActiveCenterListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "MissionToActiveCenterItemModel_{}" + super.toString();
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    // Setters in the generated style, for MissionController.

    /** The one entry to the activity center gets a fixed id. */
    public MissionToActiveCenterItemModel toActiveCenterId() {
        // The id string here is "missionToActiveCenter", and the method returns this for chaining.
        super.id("missionToActiveCenter");
        return this;
    }

    public MissionToActiveCenterItemModel toActiveCenterListener(Function0<kotlin.Unit> listener) {
        // onMutation runs before the write so that Epoxy's validation catches a change made after
        // the model was added.
        onMutation();
        this.toActiveCenterListener = listener;
        return this;
    }
}
