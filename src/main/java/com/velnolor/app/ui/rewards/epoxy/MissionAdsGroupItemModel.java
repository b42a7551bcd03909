/*
 * Epoxy model that builds a MissionAdsGroupItem view in code and feeds it an AdsGroup, a list of
 * child models and two optional listeners, one for ad clicks and one for a finished timer. The
 * generated-style setters at the end record which props were set, and addTo then insists on
 * adsGroup and models. Binding pushes the group, the timer listener, the click listener and the
 * models in that order, and the diffing bind pushes only what changed against the previous model.
 * Listeners count only by presence in equality, hashing and that diff.
 */
package com.velnolor.app.ui.rewards.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.velnolor.app.ui.rewards.domain.AdsGroup;

public final class MissionAdsGroupItemModel extends EpoxyModel implements GeneratedModel {
    public List models;
    public AdsGroup adsGroup;
    /**
     * Bit 0 is models, 1 adsGroup, 2 the click listener and 3 the timer listener; only bits 0 and
     * 1 are checked.
     */
    public final BitSet requiredFlags = new BitSet(4);
    public Function1 adClickedListener = null;
    public Function0 timerFinishedListener = null;

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        MissionAdsGroupItem missionAdsGroupItem = (MissionAdsGroupItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        BitSet requiredFlags = this.requiredFlags;
        // adsGroup is checked before models, so a model lacking both reports adsGroup; passing
        // null to either setter still sets its bit.
        if (!requiredFlags.get(1)) {
            throw new IllegalStateException("A value is required for adsGroup");
        }
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        MissionAdsGroupItem missionAdsGroupItem = (MissionAdsGroupItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after either bind, so updateViews sees the props just assigned.
        missionAdsGroupItem.updateViews();
    }

    @Override
    public final void bind(Object obj) {
        MissionAdsGroupItem missionAdsGroupItem = (MissionAdsGroupItem) obj;
        missionAdsGroupItem.adsGroup = this.adsGroup;
        missionAdsGroupItem.setTimerFinishedListener(this.timerFinishedListener);
        missionAdsGroupItem.setAdClickedListener(this.adClickedListener);
        // setModels comes last, after the group and both listeners are on the view.
        missionAdsGroupItem.setModels(this.models);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View missionAdsGroupItem = new MissionAdsGroupItem(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        missionAdsGroupItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return missionAdsGroupItem;
    }

    public final MissionAdsGroupItemModel withDefaultId() {
        // This fixed id differs from the one adsGroupId sets, so the same row should always use
        // the same helper or Epoxy treats it as a different item.
        super.id("MissionWatchAdItemModel");
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MissionAdsGroupItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MissionAdsGroupItemModel missionAdsGroupItemModel = (MissionAdsGroupItemModel) obj;
        List list = this.models;
        // models is compared with List.equals, element by element, so a new list with equal child
        // models counts as unchanged.
        if (list != null ? !list.equals(missionAdsGroupItemModel.models) : missionAdsGroupItemModel.models != null) {
            return false;
        }
        AdsGroup adsGroup = this.adsGroup;
        // AdsGroup equality includes remaining time taken from the clock at construction, so a
        // group rebuilt a second or more later makes this model unequal and rebinds the view.
        if (adsGroup != null ? !adsGroup.equals(missionAdsGroupItemModel.adsGroup) : missionAdsGroupItemModel.adsGroup != null) {
            return false;
        }
        if ((this.adClickedListener == null) != (missionAdsGroupItemModel.adClickedListener == null)) {
            return false;
        }
        return (this.timerFinishedListener == null) == (missionAdsGroupItemModel.timerFinishedListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        List list = this.models;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        AdsGroup adsGroup = this.adsGroup;
        // Hash mirrors equals: list and group hashes, then 1 or 0 for each listener's presence.
        return ((hashCode2 + (adsGroup != null ? adsGroup.hashCode() : 0)) * 31 + (this.adClickedListener != null ? 1 : 0)) * 31 + (this.timerFinishedListener != null ? 1 : 0);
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
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (MissionAdsGroupItem) obj);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object obj) {
        super.onVisibilityStateChanged(visibilityState, (MissionAdsGroupItem) obj);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the flags with the props means a reused model must have adsGroup and models set
        // again before addTo passes.
        this.requiredFlags.clear();
        this.models = null;
        this.adsGroup = null;
        this.adClickedListener = null;
        this.timerFinishedListener = null;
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
        return "MissionAdsGroupItemModel_{models_List=" + this.models + ", adsGroup_AdsGroup=" + this.adsGroup + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        MissionAdsGroupItem missionAdsGroupItem = (MissionAdsGroupItem) obj;
        super.unbind(missionAdsGroupItem);
        // Both listeners are dropped so a recycled view holds no reference to them; adsGroup and
        // models stay on the view.
        missionAdsGroupItem.setAdClickedListener(null);
        missionAdsGroupItem.setTimerFinishedListener(null);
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
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        MissionAdsGroupItem missionAdsGroupItem = (MissionAdsGroupItem) obj;
        // No model of this class was bound before, so every prop is pushed, in the same order as
        // bind(Object).
        if (!(previouslyBoundModel instanceof MissionAdsGroupItemModel)) {
            missionAdsGroupItem.adsGroup = this.adsGroup;
            missionAdsGroupItem.setTimerFinishedListener(this.timerFinishedListener);
            missionAdsGroupItem.setAdClickedListener(this.adClickedListener);
            missionAdsGroupItem.setModels(this.models);
        } else {
            MissionAdsGroupItemModel missionAdsGroupItemModel = (MissionAdsGroupItemModel) previouslyBoundModel;
            AdsGroup adsGroup = this.adsGroup;
            if (adsGroup != null ? !adsGroup.equals(missionAdsGroupItemModel.adsGroup) : missionAdsGroupItemModel.adsGroup != null) {
                // Example: the previous group and this one differ only in remaining time, 350
                // against 349, so equals fails and the new group is assigned.
                missionAdsGroupItem.adsGroup = this.adsGroup;
            }
            Function0 timerListener = this.timerFinishedListener;
            // A listener changes on the view only when it appears or disappears; a new non-null
            // listener replacing an old one is not pushed.
            if ((timerListener == null) != (missionAdsGroupItemModel.timerFinishedListener == null)) {
                missionAdsGroupItem.setTimerFinishedListener(timerListener);
            }
            Function1 clickListener = this.adClickedListener;
            if ((clickListener == null) != (missionAdsGroupItemModel.adClickedListener == null)) {
                missionAdsGroupItem.setAdClickedListener(clickListener);
            }
            List list = this.models;
            List list2 = missionAdsGroupItemModel.models;
            // The models list is reset only when it differs; an equal list leaves the view's
            // current one in place.
            if (list != null ? !list.equals(list2) : list2 != null) {
                missionAdsGroupItem.setModels(this.models);
            }
        }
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

    // Setters in the generated style, for MissionController: each marks its prop set and returns
    // this model.

    /** The one ads group of the page gets a fixed id. */
    public MissionAdsGroupItemModel adsGroupId() {
        super.id("missionAdsGroup");
        return this;
    }

    public MissionAdsGroupItemModel adsGroup(AdsGroup adsGroup) {
        // Sets bit 1, which addTo checks; a null group still counts as set.
        requiredFlags.set(1);
        onMutation();
        this.adsGroup = adsGroup;
        return this;
    }

    public MissionAdsGroupItemModel models(List models) {
        // Sets bit 0, which addTo checks.
        requiredFlags.set(0);
        onMutation();
        this.models = models;
        return this;
    }

    public MissionAdsGroupItemModel adClickedListener(Function1<com.velnolor.app.ui.rewards.domain.AdsItem, kotlin.Unit> listener) {
        // Bit 2 is recorded, but addTo does not require it, so the listener stays optional.
        requiredFlags.set(2);
        onMutation();
        this.adClickedListener = listener;
        return this;
    }

    public MissionAdsGroupItemModel timerFinishedListener(Function0<kotlin.Unit> listener) {
        // Bit 3, like bit 2, is recorded without being required.
        requiredFlags.set(3);
        onMutation();
        this.timerFinishedListener = listener;
        return this;
    }
}
