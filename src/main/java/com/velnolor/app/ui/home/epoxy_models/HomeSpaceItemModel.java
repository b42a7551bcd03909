/*
 * Epoxy model for a fixed spacer row inflated from the home_item_space layout. It holds no data of
 * its own, so equality and hashing rest entirely on base-class state, and there is nothing to copy
 * on bind. The remaining methods either return this for chaining or pass the cast View to the base
 * class. withId always uses the constant id "homeSpaceItem", so a controller that adds two spacers
 * this way gets two models with the same id.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.R;

public final class HomeSpaceItemModel extends EpoxyModel implements GeneratedModel {
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        // Fails if the model was mutated between being added to a controller and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Stores the add-time state that the pre- and post-bind checks compare against.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public final HomeSpaceItemModel withId() {
        super.id("homeSpaceItem");
        return this;
    }

    /**
     * Sets a span-size callback so the spacer can take a custom width in a grid. Unlike
     * spanSizeOverride's base signature, it returns the concrete type for further chaining.
     */
    public final HomeSpaceItemModel withSpanSize(EpoxyModel.SpanSizeOverrideCallback c0Var) {
        super.spanSizeOverride(c0Var);
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HomeSpaceItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // With no fields of its own, two spacers are equal exactly when the base-class state (id
        // and related settings) is equal.
        return true;
    }

    public final int getDefaultLayout() {
        return R.layout.home_item_space;
    }

    public final int hashCode() {
        // 923521 is 31^4, so with no fields the hash is just the base hash scaled by that
        // constant.
        return super.hashCode() * 923521;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    public final EpoxyModel layout(int i) {
        // Unlike the programmatic book model, this model can have its layout resource replaced.
        super.layout(i);
        return this;
    }

    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        // The bound object is always a plain View, so it is cast before the base class handles
        // visibility.
        super.onVisibilityChanged(f, f2, i, i2, (View) obj);
    }

    public final void onVisibilityStateChanged(int i, Object obj) {
        super.onVisibilityStateChanged(i, (View) obj);
    }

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
    public final HomeSpaceItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback c0Var) {
        super.spanSizeOverride(c0Var);
        return this;
    }

    public final String toString() {
        return "HomeSpaceItem_{}" + super.toString();
    }

    public final void unbind(Object obj) {
        super.unbind((View) obj);
    }

    @Override
    public final EpoxyModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }
}
