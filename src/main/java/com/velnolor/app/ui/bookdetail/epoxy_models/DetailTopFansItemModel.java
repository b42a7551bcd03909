/*
 * Epoxy model that builds a DetailTopFansItem in code. It carries the required rewardTopThree data
 * and two optional no-argument callbacks. bind copies these into the view, fully on first bind or
 * only what changed against an earlier model. handlePostBind then calls bindTopFans so the view
 * renders from the values just set. The callbacks take part in equals, hashCode and partial
 * binding only by whether they are null, and unbind clears both from the view.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.model.RewardTopThree;

import java.util.BitSet;

import kotlin.jvm.functions.Function0;

public final class DetailTopFansItemModel extends EpoxyModel implements GeneratedModel {

    /**
     * Model field [rewardTopThree]
     */
    public RewardTopThree rewardTopThree;
    /**
     * Model field [listenerSendGift]
     */
    public Function0 listenerSendGift;
    /**
     * Model field [listenerLookTopFans]
     */
    public Function0 listenerLookTopFans;

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    // Index for model field [rewardTopThree]
    private static final int f_index_rewardTopThree = 0;

    // Bitset used to track assignment of required model fields
    public final BitSet assignedFlags = new BitSet(3);

    public DetailTopFansItemModel() {
        listenerSendGift = null;
        listenerLookTopFans = null;
    }

    @Override
    public final int hashCode() {
        // Each callback adds just 1 or 0. Two models with equal data whose callbacks are different
        // non-null lambdas therefore hash and compare equal.
        int result = super.hashCode() * 28629151;
        result = result + (rewardTopThree != null ? rewardTopThree.hashCode() : 0);
        result = 31 * result + (listenerSendGift != null ? 1 : 0);
        result = 31 * result + (listenerLookTopFans != null ? 1 : 0);
        return result;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Only rewardTopThree is required. The check runs after the model has already been passed
        // to the controller.
        if (!assignedFlags.get(f_index_rewardTopThree)) {
            throw new IllegalStateException("A value is required for rewardTopThree");
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new DetailTopFansItem(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public final DetailTopFansItemModel withDefaultId() {
        super.id("detailTopFansItem");
        return this;
    }

    public final DetailTopFansItemModel withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSize) {
        super.spanSizeOverride(spanSize);
        return this;
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        DetailTopFansItem item = (DetailTopFansItem) object;
        if (!(previousModel instanceof DetailTopFansItemModel)) {
            // Full bind: both callbacks and the data are written no matter what they held before.
            item.setListenerSendGift(listenerSendGift);
            item.setListenerLookTopFans(listenerLookTopFans);

            item.rewardTopThree = rewardTopThree;
            return;
        }

        DetailTopFansItemModel that = (DetailTopFansItemModel) previousModel;
        // A callback is rebound only when its null-ness changes. Replacing one non-null callback
        // with another leaves the view's existing one in place.
        if ((listenerSendGift == null) != (that.listenerSendGift == null)) {
            item.setListenerSendGift(listenerSendGift);
        }
        if ((listenerLookTopFans == null) != (that.listenerLookTopFans == null)) {
            item.setListenerLookTopFans(listenerLookTopFans);
        }
        // The data is compared with null-safe equals. Null against null skips the assignment, and
        // null against a value assigns.
        if ((rewardTopThree != null ? !rewardTopThree.equals(that.rewardTopThree) : that.rewardTopThree != null)) {
            item.rewardTopThree = rewardTopThree;
        }
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        DetailTopFansItem item = (DetailTopFansItem) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // bindTopFans runs after validation on every bind, full or partial, so the view redraws
        // from whatever fields bind left it with.
        item.bindTopFans();
    }

    @Override
    public final void bind(Object object) {
        DetailTopFansItem item = (DetailTopFansItem) object;
        item.setListenerSendGift(listenerSendGift);
        item.setListenerLookTopFans(listenerLookTopFans);

        item.rewardTopThree = rewardTopThree;
    }

    @Override
    public final void unbind(Object object) {
        DetailTopFansItem item = (DetailTopFansItem) object;
        super.unbind(item);
        // Nulling the callbacks means the item's click listener finds nothing to invoke while the
        // view is recycled.
        item.setListenerSendGift(null);
        item.setListenerLookTopFans(null);
    }


    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DetailTopFansItemModel)) return false;
        if (!super.equals(o)) return false;

        DetailTopFansItemModel that = (DetailTopFansItemModel) o;

        // The data uses full equals, while the callbacks, below, count only by null-ness.
        if ((rewardTopThree != null ? !rewardTopThree.equals(that.rewardTopThree) : that.rewardTopThree != null))
            return false;
        if ((listenerSendGift == null) != (that.listenerSendGift == null)) return false;
        return !((listenerLookTopFans == null) != (that.listenerLookTopFans == null));
    }


    @Override
    public final String toString() {
        return "DetailTopFansItemModel_{" + "rewardTopThree_RewardTopThree=" + rewardTopThree + "}" + super.toString();
    }


    @Override
    public final EpoxyModel hide() {
        super.hide();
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
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }


    @Override
    public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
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
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }


    @Override
    public final EpoxyModel reset() {
        assignedFlags.clear();
        // Clears the required bit and all three fields, so rewardTopThree must be set again before
        // addTo.
        rewardTopThree = null;

        listenerSendGift = null;
        listenerLookTopFans = null;
        super.reset();
        return this;
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (DetailTopFansItem) view);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DetailTopFansItem) view);
    }

    // Setters under the names the detail controller calls.

    public final DetailTopFansItemModel rewardTopThree(RewardTopThree rewardTopThree) {
        // Marks the field as assigned before onMutation, so even a null value satisfies the check
        // in addTo.
        assignedFlags.set(f_index_rewardTopThree);
        onMutation();
        this.rewardTopThree = rewardTopThree;
        return this;
    }

    public final DetailTopFansItemModel listenerSendGift(Function0 listenerSendGift) {
        // The callback setters record the mutation but set no bit, so they may be omitted.
        onMutation();
        this.listenerSendGift = listenerSendGift;
        return this;
    }

    public final DetailTopFansItemModel listenerLookTopFans(Function0 listenerLookTopFans) {
        onMutation();
        this.listenerLookTopFans = listenerLookTopFans;
        return this;
    }
}
