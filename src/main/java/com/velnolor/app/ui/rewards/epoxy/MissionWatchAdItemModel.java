/*
 * Epoxy model that shows one AdsItem in a MissionWatchAdItem built in code, sized to wrap its
 * content. The ad is required: ad(...) marks bit 0 of requiredFlags, and addTo throws if that bit
 * is still clear. Binding copies the ad straight into the view's ad field, skipping the write when
 * a previous model of the same type held an equal ad. handlePostBind then lets the view render it.
 * Equality and hashing include the ad, so a changed ad makes Epoxy rebind the row.
 */
package com.velnolor.app.ui.rewards.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import com.velnolor.app.ui.rewards.domain.AdsItem;

import java.util.BitSet;

public final class MissionWatchAdItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Bit 0 records that ad(...) was called. It is set even when the ad passed is null, so null
     * counts as supplied.
     */
    public final BitSet requiredFlags = new BitSet(1);
    /**
     * Ad shown by the view. Both equals and the diffing bind compare it with AdsItem.equals.
     */
    public AdsItem ad;

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object view, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Sets a string id. Unlike the id overloads it returns nothing, so it cannot be chained.
     */
    public final void withStringId(String id) {
        super.id(id);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        // This check runs after super.addTo has already handed the model to the controller.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for ad");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof MissionWatchAdItemModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            MissionWatchAdItemModel that = (MissionWatchAdItemModel) other;
            // Null-safe comparison: two null ads are equal, and null against non-null is not.
            if (this.ad != null) {
                if (!this.ad.equals(that.ad)) {
                    return false;
                }
            } else if (that.ad != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final void handlePostBind(Object view, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ((MissionWatchAdItem) view).bind();
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new MissionWatchAdItem(parent.getContext());
        // -2 is WRAP_CONTENT for both width and height, so the item sizes to its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    @Override
    public final void bind(Object view) {
        ((MissionWatchAdItem) view).ad = this.ad;
    }

    @Override
    public final void bind(Object view, EpoxyModel previousModel) {
        MissionWatchAdItem item = (MissionWatchAdItem) view;
        // Without a previous model of this type there is nothing to compare, so the ad is always
        // written.
        if (!(previousModel instanceof MissionWatchAdItemModel)) {
            item.ad = this.ad;
        } else {
            MissionWatchAdItemModel previous = (MissionWatchAdItemModel) previousModel;
            // Example: if the previous ad is A and the new ad equals A, the write is skipped. If
            // the new ad is null and the previous one is A, the view's ad becomes null.
            if (this.ad != null) {
                if (!this.ad.equals(previous.ad)) {
                    item.ad = this.ad;
                }
            } else if (previous.ad != null) {
                item.ad = this.ad;
            }

        }
    }

    @Override
    public final void unbind(Object view) {
        // The view's ad field is left as it is on unbind, and the next bind overwrites it.
        super.unbind(view);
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
        // Clearing the flags means a reused model must get ad(...) again before addTo accepts it.
        this.requiredFlags.clear();
        this.ad = null;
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
        int result = super.hashCode() * 28629151;
        // Returns the base hash times the fixed constant plus the ad's hash, or plus 0 when there
        // is no ad. This keeps it in line with equals.
        return result + (this.ad != null ? this.ad.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MissionWatchAdItemModel_{ad_AdsItem=" + this.ad + "}" + super.toString();
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /** Sets the ad (required: bit 0) and returns this model. */
    public MissionWatchAdItemModel ad(AdsItem ad) {
        // The flag is set before onMutation and the write, so the required check passes whatever
        // value follows.
        this.requiredFlags.set(0);
        this.onMutation();
        this.ad = ad;
        return this;
    }
}
