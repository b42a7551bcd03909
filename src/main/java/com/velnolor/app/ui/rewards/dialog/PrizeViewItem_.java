/*
 * Epoxy GeneratedModel for prize rows, using the check-in prize item layout. It has no fields of
 * its own, so equality and hashing come from the superclass alone. The pre- and post-bind hooks
 * make Epoxy reject a model changed after it was added to a controller, and the id, show, hide,
 * layout, reset and span overrides call the superclass and return this so that calls can chain.
 */
package com.velnolor.app.ui.rewards.dialog;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingHolder;

public class PrizeViewItem_ extends PrizeViewItem implements GeneratedModel {
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        // Fails when the model's state at this position differs from what was recorded when it was
        // added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);

        // Registers the model for the debug validation that handlePreBind and handlePostBind
        // check.
        addWithDebugValidation(controller);
    }

    @Override
    public final void handlePostBind(Object object, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;

        if (o == this) {
            result = true;
        } else {
            // Only another PrizeViewItem_ can be equal, and only when the superclass state
            // matches.
            if (!(o instanceof PrizeViewItem_)) {
                result= false;
            } else if (!super.equals(o)) {
                result= false;
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Only the superclass hash is scaled by the constant; with no fields of its own, nothing
        // is added to it.
        return super.hashCode() * 28629151;
    }

    @Override
    public final EpoxyModel hide() {
        // Each builder-style override returns this typed as EpoxyModel, so chained calls lose the
        // PrizeViewItem_ type.
        super.hide();

        return this;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);

        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // Shares its layout with VoucherItem_.
        return R.layout.dialog_checkin_prize_item;
    }

    @Override
    public final EpoxyModel layout(int i) {
        super.layout(i);

        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int totalViewHeight, int totalViewWidth, EpoxyHolder holder) {
        // Holders are cast to ViewBindingHolder, so any other holder type throws
        // ClassCastException.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, (ViewBindingHolder)holder);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder)holder);
    }

    @Override
    public final EpoxyModel reset() {
        super.reset();

        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();

        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);

        return this;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        // Prints prize=null as fixed text, whatever state the model holds.
        sb.append("PrizeViewItem_{prize=null}");
        sb.append(super.toString());

        return sb.toString();
    }

    @Override
    public final void unbind(EpoxyHolder holder) {
        // Unbind also goes through the ViewBindingHolder cast.
        super.unbind((ViewBindingHolder)holder);
    }

    @Override
    public final EpoxyModel id(Number[] numbers) {
        super.id(numbers);

        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);

        return this;
    }

    @Override
    public final EpoxyModel id(long j, long j2) {
        super.id(j, j2);

        return this;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object object) {
        // Object-typed overload of the hook above, with the same cast.
        super.onVisibilityChanged(f, f2, i, i2, (ViewBindingHolder)object);
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object object) {
        super.onVisibilityStateChanged(i, (ViewBindingHolder)object);
    }

    @Override
    public final void unbind(Object object) {
        super.unbind((ViewBindingHolder)object);
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);

        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);

        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);

        return this;
    }
}
