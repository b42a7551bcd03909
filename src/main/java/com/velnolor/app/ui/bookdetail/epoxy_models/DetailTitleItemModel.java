/*
 * Epoxy model that builds a DetailTitleItem view in code and pushes one required title string into
 * it. The title() setter marks bit 0 of assignedFlags and calls onMutation before storing the
 * value, and addTo refuses the model unless that bit is set. On rebinding against an earlier model
 * of the same class, bind only calls bindTitle when the title actually differs. The pre-bind and
 * post-bind hooks check that the model was not altered after being added. Layout resources are
 * rejected because buildView creates the view directly.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public final class DetailTitleItemModel extends EpoxyModel implements GeneratedModel {

    /**
     * Model field [title]
     */
    public String title;

    @Override
    public final int getDefaultLayout() {
        // The view always comes from buildView, so any caller that asks for a layout id gets this
        // exception instead.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    // Index for model field [title]
    private static final int f_index_title = 0;

    // Bitset used to track assignment of required model fields
    public final BitSet assignedFlags = new BitSet(1);

    @Override
    public final int hashCode() {
        // The superclass hash (which covers the id) is scaled and then the title's hash is added,
        // with 0 for a null title. Models that are equal under equals therefore hash alike, which
        // lets the base class detect a change since add.
        int result = super.hashCode() * 28629151;
        result = result + (title != null ? title.hashCode() : 0);

        return result;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The required-field check runs only after the model has been handed to the controller.
        // Only the bit is tested, so title(null) still counts as assigned.
        addWithDebugValidation(controller);
        if (!assignedFlags.get(f_index_title)) {
            throw new IllegalStateException("A value is required for title");
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new DetailTitleItem(parent.getContext());
        // The view fills the parent's width and wraps its height; margin params let the parent
        // apply margins.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public final DetailTitleItemModel withDefaultId() {
        // A fixed key string, so diffing treats any two title models given the default id as the
        // same item.
        super.id("detailTitleItem 2");
        return this;
    }

    public final DetailTitleItemModel withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSize) {
        super.spanSizeOverride(spanSize);
        return this;
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        DetailTitleItem item = (DetailTitleItem) object;
        // With no earlier model of this class, such as on the first bind or after a different
        // model type, the title is pushed unconditionally.
        if (!(previousModel instanceof DetailTitleItemModel)) {
            item.bindTitle(title);
            return;
        }

        DetailTitleItemModel that = (DetailTitleItemModel) previousModel;
        // The comparison is null-safe. "A" against "A" skips the rebind, while null against "A" or
        // "A" against "B" calls bindTitle.
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            item.bindTitle(title);
        }
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        // Fails if the model's state no longer matches what it was when added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void bind(Object object) {
        ((DetailTitleItem) object).bindTitle(title);
    }

    @Override
    public final void unbind(Object object) {
        super.unbind((DetailTitleItem) object);
    }


    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // Returns the full span count, so the item takes a whole row in a grid of any width.
        return spanCount;
    }

    @Override
    public final int getViewType() {
        // A constant 0 stands in for a layout id, since getDefaultLayout throws.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DetailTitleItemModel)) return false;
        if (!super.equals(o)) return false;

        DetailTitleItemModel that = (DetailTitleItemModel) o;

        // Uses the same null-safe title test as bind, after super.equals has matched the base
        // fields.
        return !(title != null ? !title.equals(that.title) : that.title != null);
    }


    @Override
    public final String toString() {
        return "DetailTitleItemModel_{" + "title_String=" + title + "}" + super.toString();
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
        // Clearing the flags means title must be set again before the next addTo succeeds.
        assignedFlags.clear();
        title = null;

        super.reset();
        return this;
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (DetailTitleItem) view);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DetailTitleItem) view);
    }

    public final DetailTitleItemModel title(String title) {
        // onMutation lets the base class reject a change made after the model was added; the
        // required bit is set first.
        assignedFlags.set(f_index_title);
        onMutation();
        this.title = title;
        return this;
    }
}
