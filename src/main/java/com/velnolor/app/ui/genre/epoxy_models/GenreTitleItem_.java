/*
 * Completes the title row model for Epoxy with the layout item_genre_title, an ItemTitleBinding
 * view binding, and a group builder that calls onMutation before it stores the group. equals and
 * hashCode depend on the superclass state and the group. The holder overloads cast to
 * ViewBindingHolder and pass the call through. Unlike the genre item models, addTo requires no
 * attribute, so a missing group surfaces only when bind runs.
 */
package com.velnolor.app.ui.genre.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingHolder;

import app.model.NewGenreGroup;

public class GenreTitleItem_ extends GenreTitleItem implements GeneratedModel {
    // The binding that the raw superclass's bind casts to.
    @Override
    public Class<? extends androidx.viewbinding.ViewBinding> bindingClass() {
        return app.databinding.ItemTitleBinding.class;
    }


    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final Object object, final int n) {
        // Reports, with this message, any change to the model made between adding it and binding
        // it.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", n);
    }

    @Override
    public final void addTo(final EpoxyController controller) {
        super.addTo(controller);
        // No required-attribute check follows, so a model without a group is accepted here.
        this.addWithDebugValidation(controller);
    }

    @Override
    public final void handlePostBind(final Object object, final int n) {
        // Only validates; the title text itself is set in GenreTitleItem.bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", n);
    }

    public final GenreTitleItem_ withId(final String s) {
        super.id(s);
        return this;
    }

    public final GenreTitleItem_ withSpanSizeOverride(final EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GenreTitleItem_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final GenreTitleItem_ genreTitleItem_ = (GenreTitleItem_)o;
        genreTitleItem_.getClass();
        final NewGenreGroup group = this.group;
        final NewGenreGroup group2 = genreTitleItem_.group;
        // Two models with no group are equal if the superclass also finds them equal.
        return (group == null) ? (group2 == null) : group.equals(group2);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_genre_title;
    }

    @Override
    public final int hashCode() {
        // Example: with a super hash of 1 and no group the result is 28629151. A group adds its
        // own hash with no further factor.
        int n = super.hashCode() * 28629151;
        final NewGenreGroup group = this.group;
        return n + ((group != null) ? group.hashCode() : 0);
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(final long n) {
        super.id(n);
        return this;
    }

    @Override
    public final EpoxyModel layout(final int n) {
        // Unlike the programmatic models, a layout override is accepted and passed to the
        // superclass.
        super.layout(n);
        return this;
    }

    @Override
    public final void onVisibilityChanged(final float n, final float n2, final int n3, final int n4, final EpoxyHolder holder) {
        // Each holder overload casts to ViewBindingHolder, so a holder of another type fails with
        // ClassCastException.
        super.onVisibilityChanged(n, n2, n3, n4, (ViewBindingHolder)holder);
    }

    @Override
    public final void onVisibilityStateChanged(final int n, final EpoxyHolder holder) {
        super.onVisibilityStateChanged(n, (ViewBindingHolder)holder);
    }

    @Override
    public final EpoxyModel reset() {
        // Clears the group before the superclass reset so the reused model holds no old group.
        this.group = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(final EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        return "GenreTitleItem_{group=" + this.group + "}" + super.toString();
    }

    @Override
    public final void unbind(final EpoxyHolder holder) {
        // Unbinding is left to the superclass, since this model keeps no listener to clear.
        super.unbind((ViewBindingHolder)holder);
    }

    @Override
    public final EpoxyModel id(final Number... array) {
        super.id(array);
        return this;
    }

    @Override
    public final EpoxyModel show(final boolean b) {
        super.show(b);
        return this;
    }

    @Override
    public final EpoxyModel id(final long n, final long n2) {
        super.id(n, n2);
        return this;
    }

    /**
     * The Object-typed overloads apply the same ViewBindingHolder cast as the EpoxyHolder ones
     * above.
     */
    @Override
    public final void onVisibilityChanged(float n, float n2, final int n3, final int n4, final Object o) {
        super.onVisibilityChanged(n, n2, n3, n4, (ViewBindingHolder)o);
    }

    @Override
    public final void onVisibilityStateChanged(final int n, final Object o) {
        super.onVisibilityStateChanged(n, (ViewBindingHolder)o);
    }

    @Override
    public final void unbind(final Object o) {
        super.unbind((ViewBindingHolder)o);
    }

    @Override
    public final EpoxyModel id(final CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(final CharSequence charSequence, final CharSequence[] array) {
        super.id(charSequence, array);
        return this;
    }

    @Override
    public final EpoxyModel id(final CharSequence charSequence, final long n) {
        super.id(charSequence, n);
        return this;
    }

    /** The group whose title the row shows. */
    public final GenreTitleItem_ group(NewGenreGroup group) {
        // Runs before the assignment, as in every builder here, so the change is checked first.
        onMutation();
        this.group = group;
        return this;
    }
}
