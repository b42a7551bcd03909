/*
 * Describes the comments title row of the list: it carries one optional no-argument callback,
 * builds a full-width DetailCommentTitleItem in code and hands the callback to that view. It has
 * no required attributes, so addTo never throws for missing data, and withTitleId gives it a fixed
 * id. equals, hashCode and the partial bind look only at whether the callback is null, and
 * handlePostBind calls the view's bindView once the callback is set.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function0;

public final class DetailCommentTitleItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * A Kotlin no-argument function; null means the row has no callback.
     */
    public Function0 listener = null;

    @Override
    public int getSpanSize(int i, int i2, int i3) {
        // Full span: it returns the total span count, for example 2 when there are 2 spans.
        return i;
    }

    public int getViewType() {
        return 0;
    }

    public final DetailCommentTitleItemModel withTitleId() {
        // Fixed string id: every instance built this way gets the same id, so the diff treats it
        // as the same row across rebuilds.
        super.id("detailCommentTitleItem");
        return this;
    }

    public final DetailCommentTitleItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // There is no setFlags check because this model has no required attribute.
        addWithDebugValidation(epoxyController);
    }

    // Runs before the view is bound
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        DetailCommentTitleItem detailCommentTitleItem = (DetailCommentTitleItem) obj;
        // Throws if the callback was changed between adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public View buildView(ViewGroup parent) {
        DetailCommentTitleItem detailCommentTitleItem = new DetailCommentTitleItem(parent.getContext());
        // MATCH_PARENT width and WRAP_CONTENT height, so the title spans the list and sizes to its
        // content.
        detailCommentTitleItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return detailCommentTitleItem;
    }

    // Runs after the view is bound
    @Override
    public void handlePostBind(Object obj, int position) {
        DetailCommentTitleItem detailCommentTitleItem = (DetailCommentTitleItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // bindView runs after the callback has been handed over by bind, so the view sees the
        // current callback.
        detailCommentTitleItem.bindView();
    }

    public void unbind(Object obj) {
        DetailCommentTitleItem detailCommentTitleItem = (DetailCommentTitleItem) obj;
        super.unbind(detailCommentTitleItem);
        // Dropping the callback on unbind keeps a recycled view from holding on to it.
        detailCommentTitleItem.setListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailCommentTitleItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DetailCommentTitleItemModel that = (DetailCommentTitleItemModel) o;
        // A different non-null callback leaves the models equal, so the diff does not rebind the
        // view for it.
        return (this.listener == null) == (that.listener == null);
    }

    public int hashCode() {
        // With super hash h, the result is h*28629151 + 1 when a callback is set and h*28629151
        // when it is not.
        return (super.hashCode() * 28629151) + (this.listener != null ? 1 : 0);
    }

    public void bind(Object obj) {
        DetailCommentTitleItem detailCommentTitleItem = (DetailCommentTitleItem) obj;
        detailCommentTitleItem.setListener(this.listener);
    }

    public void bind(Object obj, EpoxyModel epoxyModel) {
        DetailCommentTitleItem detailCommentTitleItem = (DetailCommentTitleItem) obj;
        if (!(epoxyModel instanceof DetailCommentTitleItemModel)) {
            detailCommentTitleItem.setListener(this.listener);
            return;
        }
        // The callback is pushed only when it moves between null and non-null, which matches
        // equals.
        if ((this.listener == null) != (((DetailCommentTitleItemModel) epoxyModel).listener == null)) {
            detailCommentTitleItem.setListener(this.listener);
        }
    }

    public EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    public EpoxyModel show() {
        super.show();
        return this;
    }

    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    public EpoxyModel layout(int layout) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public EpoxyModel reset() {
    	// There are no flags to clear; only the callback goes back to null before the base state
    	// is reset.
    	this.listener = null;
        super.reset();
        return this;
    }

    public EpoxyModel id(CharSequence key1, CharSequence[] key2) {
        super.id(key1, key2);
        return this;
    }

    public EpoxyModel id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    public EpoxyModel id(Number[] number) {
        super.id(number);
        return this;
    }

    /**
     * The id overloads return this for chaining.
     */
    public EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public EpoxyModel id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    public void onVisibilityStateChanged(int visibilityState, Object object) {
        super.onVisibilityStateChanged(visibilityState, (DetailCommentTitleItem) object);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DetailCommentTitleItem) object);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DetailCommentTitleItemModel_{");
        // The braces stay empty because the callback is not printed.
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    // Setters under the names the detail controller calls.

    public final DetailCommentTitleItemModel listener(Function0 listener) {
        // onMutation runs Epoxy's post-add mutation check before the callback is stored.
        onMutation();
        this.listener = listener;
        return this;
    }
}
