/*
 * Epoxy GeneratedModel for the voucher row. It folds premium into equality, hashing, reset and
 * toString, so Epoxy's diffing treats a change of premium as a changed row. setVoucherItemId gives
 * the row a fixed string id, and the pre- and post-bind hooks reject a model changed after it was
 * added to a controller.
 */
package com.velnolor.app.ui.rewards.dialog;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingHolder;

public class VoucherItem_ extends  VoucherItem implements GeneratedModel {
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        // Throws when the model's state at this position differs from what was recorded when it
        // was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);

        // Registers the model for the debug validation that the bind hooks check.
        addWithDebugValidation(controller);
    }

    @Override
    public final void handlePostBind(Object object, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public final VoucherItem_ setVoucherItemId() {
        // A constant id keeps the row's identity stable across builds, so a new premium updates
        // the same row instead of replacing it.
        super.id("voucherItem");

        return this;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;

        if (o == this) {
            result = true;
        } else {
            // Equal only to another VoucherItem_ whose superclass state and premium both match;
            // premium 3 and premium 4 are unequal even with the same id.
            if (!(o instanceof VoucherItem_)) {
                result= false;
            } else if (!super.equals(o)) {
                result = false;
            } else {
                VoucherItem_ other = (VoucherItem_) o;

                if (this.premium != other.premium) {
                    result = false;
                } else {
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();

        // The superclass hash is scaled by the constant and premium is added, with int overflow
        // wrapping; premium 3 adds 3 to the scaled superclass hash.
        return (result * 28629151) + this.premium;
    }

    @Override
    public final EpoxyModel hide() {
        // The fluent overrides call the superclass and return this as EpoxyModel for chaining.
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
        // Shares its layout with PrizeViewItem_, and the bind in VoucherItem casts the binding to
        // PrizeItemBinding.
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
        // Zeroes premium before the superclass resets its own state, so a reset model carries no
        // earlier premium.
        this.premium = 0;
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

        sb.append("VoucherItem_{premium=");
        // Prints the current premium value.
        sb.append(this.premium);
        sb.append("}");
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

    /** Sets premium; like every setter of a generated model, it first checks the model may still change. */
    public final VoucherItem_ premium(int premium) {
        onMutation();
        this.premium = premium;

        return this;
    }
}
