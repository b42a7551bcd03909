/*
 * Epoxy model that builds a DetailTopViewPagerItem in code. It carries the required
 * bookDetailViewPagerInfo and an optional one-argument selection callback. bind writes the data
 * and callback into the view, fully on first bind or only what changed against an earlier model.
 * handlePostBind then calls setupPager so the pager is built from those values. unbind clears both
 * of the view's listeners.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.model.BookDetailViewPagerInfo;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;

public final class DetailTopViewPagerItemModel extends EpoxyModel implements GeneratedModel {

    /**
     * Model field [bookDetailViewPagerInfo]
     */
    public BookDetailViewPagerInfo bookDetailViewPagerInfo;
    /**
     * Model field [listenerSelect]
     */
    public Function1 listenerSelect;

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    // Index for model field [bookDetailViewPagerInfo]
    private static final int f_index_bookDetailViewPagerInfo = 0;

    // Bitset used to track assignment of required model fields
    public final BitSet assignedFlags = new BitSet(3);

    public DetailTopViewPagerItemModel() {
        listenerSelect = null;
    }

    @Override
    public final int hashCode() {
        // Worked example: with base hash h, info hash i and a non-null callback, the result is
        // ((h*28629151 + i)*31 + 1)*31. Int overflow simply wraps. The callback contributes only 1
        // or 0, matching equals.
        int result = super.hashCode() * 28629151;
        result = result + (bookDetailViewPagerInfo != null ? bookDetailViewPagerInfo.hashCode() : 0);
        result = 31 * result + (listenerSelect != null ? 1 : 0);
        result = 31 * result;
        return result;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Throws only if the setter was never called; an explicit null passes.
        if (!assignedFlags.get(f_index_bookDetailViewPagerInfo)) {
            throw new IllegalStateException("A value is required for bookDetailViewPagerInfo");
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new DetailTopViewPagerItem(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public final DetailTopViewPagerItemModel withDefaultId() {
        super.id("detailTopViewPagerItem");
        return this;
    }

    public final DetailTopViewPagerItemModel withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSize) {
        super.spanSizeOverride(spanSize);
        return this;
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        DetailTopViewPagerItem item = (DetailTopViewPagerItem) object;
        if (!(previousModel instanceof DetailTopViewPagerItemModel)) {
            item.bookDetailViewPagerInfo = bookDetailViewPagerInfo;
            // A full bind always clears the view's other listener, which none of this model's
            // fields supplies.
            item.setListener(null);
            item.setListenerSelect(listenerSelect);
            return;
        }

        DetailTopViewPagerItemModel that = (DetailTopViewPagerItemModel) previousModel;
        // A partial bind leaves setListener untouched and updates the data only when the null-safe
        // equals fails.
        if ((bookDetailViewPagerInfo != null ? !bookDetailViewPagerInfo.equals(that.bookDetailViewPagerInfo) : that.bookDetailViewPagerInfo != null)) {
            item.bookDetailViewPagerInfo = bookDetailViewPagerInfo;
        }
        // The callback is rebound only when its null-ness changes, so a different non-null lambda
        // keeps the old one on the view.
        if ((listenerSelect == null) != (that.listenerSelect == null)) {
            item.setListenerSelect(listenerSelect);
        }
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        DetailTopViewPagerItem item = (DetailTopViewPagerItem) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // setupPager runs after validation on every bind, so the pager reflects the fields just
        // written.
        item.setupPager();
    }

    @Override
    public final void bind(Object object) {
        DetailTopViewPagerItem item = (DetailTopViewPagerItem) object;
        item.bookDetailViewPagerInfo = bookDetailViewPagerInfo;
        item.setListener(null);
        item.setListenerSelect(listenerSelect);
    }

    @Override
    public final void unbind(Object object) {
        DetailTopViewPagerItem item = (DetailTopViewPagerItem) object;
        super.unbind(item);
        // Both view listeners are cleared so a recycled view keeps no callback from this model.
        item.setListenerSelect(null);
        item.setListener(null);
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
        if (!(o instanceof DetailTopViewPagerItemModel)) return false;
        if (!super.equals(o)) return false;

        DetailTopViewPagerItemModel that = (DetailTopViewPagerItemModel) o;

        if ((bookDetailViewPagerInfo != null ? !bookDetailViewPagerInfo.equals(that.bookDetailViewPagerInfo) : that.bookDetailViewPagerInfo != null))
            return false;
        // The callback counts only by null-ness, so models differing just in which lambda they
        // hold are equal.
        return !((listenerSelect == null) != (that.listenerSelect == null));
    }

    @Override
    public final String toString() {
        return "DetailTopViewPagerItemModel_{" + "bookDetailViewPagerInfo_BookDetailViewPagerInfo=" + bookDetailViewPagerInfo + "}" + super.toString();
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
        // Clears the required bit and both fields, so the data must be set again before addTo.
        bookDetailViewPagerInfo = null;

        listenerSelect = null;
        super.reset();
        return this;
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (DetailTopViewPagerItem) view);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DetailTopViewPagerItem) view);
    }

    // Setters under the names the detail controller calls.

    public final DetailTopViewPagerItemModel defaultId() {
        // Delegates to withDefaultId, giving the same fixed key string.
        withDefaultId();
        return this;
    }

    public final DetailTopViewPagerItemModel bookDetailViewPagerInfo(BookDetailViewPagerInfo bookDetailViewPagerInfo) {
        // Marks the field assigned before onMutation, which lets the base class reject the change
        // if the model was already added.
        assignedFlags.set(f_index_bookDetailViewPagerInfo);
        onMutation();
        this.bookDetailViewPagerInfo = bookDetailViewPagerInfo;
        return this;
    }

    public final DetailTopViewPagerItemModel listenerSelect(Function1 listenerSelect) {
        // Sets no bit, so the selection callback may be left null.
        onMutation();
        this.listenerSelect = listenerSelect;
        return this;
    }
}
