/*
 * Epoxy model that builds a MissionAdItem view in code and carries two props into it: the ad
 * config and an optional click listener. Callers set props through ad() and adClickedListener()
 * and add the model to a controller; Epoxy then binds, post-binds and later unbinds the view.
 * addTo fails unless ad() was called. When the previous model for the row is of this class, the
 * diffing bind pushes only props that changed. Listeners take part in equality, hashing and that
 * diff only by whether they are null.
 */
package com.velnolor.app.ui.rewards.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;

import config.AdConfig;

public final class MissionAdItemModel extends EpoxyModel implements GeneratedModel {
    public AdConfig ad;
    /**
     * Bit 0 records that ad() was called; addTo requires it.
     */
    public final BitSet requiredFlags = new BitSet(2);
    public Function1 adClickedListener = null;

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        MissionAdItem missionAdItem = (MissionAdItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the model is added; ad(null) still sets the bit, so only a model
        // whose ad() was never called fails.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for ad");
        }
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        MissionAdItem missionAdItem = (MissionAdItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind, so updateAdViews sees the ad and listener just assigned, also on the
        // diffing path where only changed props were set.
        missionAdItem.updateAdViews();
    }

    @Override
    public final void bind(Object obj) {
        MissionAdItem missionAdItem = (MissionAdItem) obj;
        missionAdItem.ad = this.ad;
        missionAdItem.setAdClickedListener(this.adClickedListener);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View missionAdItem = new MissionAdItem(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height from content.
        missionAdItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return missionAdItem;
    }

    public final MissionAdItemModel withId(String str) {
        super.id(str);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MissionAdItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MissionAdItemModel missionAdItemModel = (MissionAdItemModel) obj;
        AdConfig adConfig = this.ad;
        if (adConfig != null ? !adConfig.equals(missionAdItemModel.ad) : missionAdItemModel.ad != null) {
            return false;
        }
        // Only presence counts, so two models with different non-null listeners are equal and
        // Epoxy sees no change.
        return (this.adClickedListener == null) == (missionAdItemModel.adClickedListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        AdConfig adConfig = this.ad;
        return (hashCode + (adConfig != null ? adConfig.hashCode() : 0)) * 31 + (this.adClickedListener != null ? 1 : 0);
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

    @Override
    public final EpoxyModel layout(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (MissionAdItem) obj);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object obj) {
        super.onVisibilityStateChanged(visibilityState, (MissionAdItem) obj);
    }

    @Override
    public final EpoxyModel reset() {
        // Clears the flags with the props, so a reused model must have ad() called again before
        // addTo passes.
        this.requiredFlags.clear();
        this.ad = null;
        this.adClickedListener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        return "MissionAdItemModel_{ad_AdConfig=" + this.ad + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        MissionAdItem missionAdItem = (MissionAdItem) obj;
        super.unbind(missionAdItem);
        // Drops the listener so a recycled view keeps no reference to it; the ad field is left as
        // is.
        missionAdItem.setAdClickedListener(null);
    }

    @Override
    public final EpoxyModel id(Number[] numberArr) {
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
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        MissionAdItem missionAdItem = (MissionAdItem) obj;
        // A previous model of another class gives no baseline to diff against, so both props are
        // set.
        if (!(previouslyBoundModel instanceof MissionAdItemModel)) {
            missionAdItem.ad = this.ad;
            missionAdItem.setAdClickedListener(this.adClickedListener);
        } else {
            MissionAdItemModel missionAdItemModel = (MissionAdItemModel) previouslyBoundModel;
            AdConfig adConfig = this.ad;
            // ad is compared with equals, with nulls handled on both sides; an unchanged config is
            // not reassigned.
            if (adConfig != null ? !adConfig.equals(missionAdItemModel.ad) : missionAdItemModel.ad != null) {
                missionAdItem.ad = this.ad;
            }
            Function1 listener = this.adClickedListener;
            // A listener is replaced only when it appears or disappears; swapping one non-null
            // listener for another leaves the old one on the view.
            if ((listener == null) != (missionAdItemModel.adClickedListener == null)) {
                missionAdItem.setAdClickedListener(listener);
            }
        }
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

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the whole row of a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    public final MissionAdItemModel ad(AdConfig ad) {
        // The bit is set even for a null ad; onMutation lets Epoxy reject changes to a model
        // already added.
        this.requiredFlags.set(0);
        onMutation();
        this.ad = ad;
        return this;
    }

    public final MissionAdItemModel adClickedListener(Function1<? super AdConfig, kotlin.Unit> adClickedListener) {
        // Setting the listener sets no flag, so it stays optional.
        onMutation();
        this.adClickedListener = adClickedListener;
        return this;
    }
}
