/*
 * Epoxy model that builds a full-width TopicStreamerItem in code and hands it a banner, a position
 * id and two optional two-argument callbacks, one for clicks and one for visibility changes. addTo
 * refuses a model whose posId or recommendBanner setter was never called, and bind copies the
 * fields onto the view. handlePostBind then calls rebind, so the view redraws from those fields.
 * Epoxy's visibility callbacks are forwarded to the view's trackVisible and onVisibilityState
 * before the base handling runs. equals and hashCode drive Epoxy's diffing; realPos takes part in
 * them but is never copied to the view.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.model.BannerData;

import java.util.BitSet;

import kotlin.jvm.functions.Function2;

public final class TopicStreamerItemModel extends EpoxyModel<TopicStreamerItem> implements GeneratedModel<TopicStreamerItem> {

    /**
     * Bit 1 marks recommendBanner as set and bit 2 marks posId; the setters reject null, so a set
     * bit always means a non-null value.
     */
    public final BitSet requiredFlags = new BitSet(5);
    /**
     * Optional and left at 0 unless realPos() is called.
     */
    public int realPos;
    public BannerData recommendBanner;
    public String posId;
    public Function2 listener = null;
    public Function2 visibleChangeListener = null;


    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, TopicStreamerItem view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController modelCache) {
        super.addTo(modelCache);
        addWithDebugValidation(modelCache);
        // posId is checked before recommendBanner, so a model missing both reports posId.
        if (!requiredFlags.get(2)) {
            throw new IllegalStateException("A value is required for posId");
        }
        if (!requiredFlags.get(1)) {
            throw new IllegalStateException("A value is required for recommendBanner");
        }
    }

    @Override
    public TopicStreamerItemModel reset() {
        // Clearing the flags makes the model fail addTo again until both required setters are
        // called.
        requiredFlags.clear();
        realPos = 0;
        recommendBanner = null;
        posId = null;
        listener = null;
        visibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public View buildView(ViewGroup parent) {
        TopicStreamerItem view = new TopicStreamerItem(parent.getContext());
        // Width matches the parent and height wraps the content, as no layout resource is used.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(TopicStreamerItem view) {
        // Assigns posId, the visibility listener, the click listener and the banner; rebind in
        // handlePostBind runs only after all of them are set.
        view.posId = posId;
        view.setVisibleChangeListener(visibleChangeListener);
        view.setListener(listener);
        view.recommendBanner = recommendBanner;
    }

    @Override
    public void bind(TopicStreamerItem view, EpoxyModel previousModel) {
        // With no same-class previous model to compare with, all four view fields are set.
        if (!(previousModel instanceof TopicStreamerItemModel)) {
            bind(view);
            return;
        }
        TopicStreamerItemModel that = (TopicStreamerItemModel) previousModel;
        // posId is compared with nulls handled and written only when it differs.
        boolean posIdMatches = this.posId != null ? this.posId.equals(that.posId) : that.posId == null;
        if (!posIdMatches) {
            view.posId = posId;
        }
        // Both callbacks are compared by null-ness only, matching equals, so a new non-null
        // callback replacing an old one is not pushed here.
        boolean visibleChangeListenerMatches = (this.visibleChangeListener == null) == (that.visibleChangeListener == null);
        if (!visibleChangeListenerMatches) {
            view.setVisibleChangeListener(visibleChangeListener);
        }
        boolean listenerMatches = (this.listener == null) == (that.listener == null);
        if (!listenerMatches) {
            view.setListener(listener);
        }
        // True when the banner differs from the previous one; only then is the view's banner
        // replaced.
        boolean recommendBannerMatches = this.recommendBanner != null ? !this.recommendBanner.equals(that.recommendBanner) : that.recommendBanner != null;
        if (recommendBannerMatches) {
            view.recommendBanner = recommendBanner;
        }
    }

    @Override
    public void unbind(TopicStreamerItem view) {
        super.unbind(view);
        // Both callbacks are cleared so a recycled view cannot report clicks or visibility through
        // this model's lambdas.
        view.setListener(null);
        view.setVisibleChangeListener(null);
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans every column in a grid.
        return totalSpanCount;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int
            visibleHeight, int visibleWidth, TopicStreamerItem view) {
        // Lets the view record that it was shown before Epoxy's base handling runs.
        view.trackVisible();
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TopicStreamerItem view) {
        // Passes Epoxy's visibility state constant straight to the view.
        view.onVisibilityState(visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void handlePostBind(TopicStreamerItem view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called after bind, so rebind sees the posId, listeners and banner just assigned.
        view.rebind();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TopicStreamerItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TopicStreamerItemModel that = (TopicStreamerItemModel) o;
        // A difference in realPos alone makes models unequal, so changing it makes Epoxy treat the
        // row as changed and rebind it.
        if (realPos != that.realPos) {
            return false;
        }
        if ((recommendBanner != null ? !recommendBanner.equals(that.recommendBanner) : that.recommendBanner != null)) {
            return false;
        }
        if ((posId != null ? !posId.equals(that.posId) : that.posId != null)) {
            return false;
        }
        // Callbacks count only by whether they are set.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 is 31 to the fifth power
        int result = super.hashCode() * 28629151;
        // Example: with a super hash of 0, realPos 3 and every other field null, result goes 3,
        // 93, 2883, 89373, then 2770563.
        result = result + realPos;
        result = 31 * result + (recommendBanner != null ? recommendBanner.hashCode() : 0);
        result = 31 * result + (posId != null ? posId.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (visibleChangeListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TopicStreamerItemModel_{" +
                "realPos_Int=" + realPos +
                ", recommendBanner_StoreRecommendBanner=" + recommendBanner +
                ", posId_String=" + posId +
                "}" + super.toString();
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public TopicStreamerItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TopicStreamerItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TopicStreamerItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TopicStreamerItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TopicStreamerItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TopicStreamerItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TopicStreamerItemModel layout(int layoutRes) {
        // Always throws; the view comes from buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public TopicStreamerItemModel show() {
        super.show();
        return this;
    }

    @Override
    public TopicStreamerItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TopicStreamerItemModel hide() {
        super.hide();
        return this;
    }

    public TopicStreamerItemModel realPos(int realPos) {
        // onMutation comes first so Epoxy can reject changes to a model that is already added.
        onMutation();
        this.realPos = realPos;
        return this;
    }

    public TopicStreamerItemModel recommendBanner(BannerData recommendBanner) {
        // Fails before the flag is set, so a rejected call leaves the model still missing its
        // banner.
        if (recommendBanner == null) {
            throw new IllegalArgumentException("recommendBanner cannot be null");
        }
        requiredFlags.set(1);
        onMutation();
        this.recommendBanner = recommendBanner;
        return this;
    }

    public TopicStreamerItemModel posId(String posId) {
        // Same rule as recommendBanner: null is refused and bit 2 stays clear.
        if (posId == null) {
            throw new IllegalArgumentException("posId cannot be null");
        }
        requiredFlags.set(2);
        onMutation();
        this.posId = posId;
        return this;
    }

    public TopicStreamerItemModel listener(
            Function2<String, BannerData, kotlin.Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public TopicStreamerItemModel visibleChangeListener(
            Function2<Boolean, BannerData, kotlin.Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    @Override
    public TopicStreamerItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

}
