/*
 * Describes one comment row for an Epoxy list: it holds the comment, its position index and a
 * visibility listener, builds a full-width DetailCommentItem view in code, and copies those fields
 * onto that view. A controller fills it through the chained setters, and addTo then rejects a
 * model whose comment(...) was never called. On a rebind, bind(Object, EpoxyModel) pushes only the
 * fields that differ from the model bound before, and handlePostBind then asks the view to draw
 * through bindView. equals and hashCode feed Epoxy's diffing and compare the listener only by
 * whether it is null.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import listener.BannerVisibleListener;

import comment.Comment;

import java.util.BitSet;

public final class DetailCommentItemModel extends EpoxyModel implements GeneratedModel {
    public int index = 0;
    public Comment comment;
    public BannerVisibleListener listener = null;
    // Tracks which attributes have been assigned
    public final BitSet setFlags = new BitSet(3);

    /**
     * Returns the total span count it is given, so in a grid this row takes the whole width; with
     * 3 spans it returns 3.
     */
    @Override
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    public int getViewType() {
        return 0;
    }

    public final DetailCommentItemModel withId(String id) {
        super.id(id);
        return this;
    }

    public final DetailCommentItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    /**
     * The model is added to the controller first and checked afterwards. Bit 1 of setFlags is set
     * only by comment(...), so calling comment(null) still passes, while never calling it throws.
     */
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.setFlags.get(1)) {
            throw new IllegalStateException("A value is required for comment");
        }
    }

    // Runs before the view is bound
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        DetailCommentItem detailCommentItem = (DetailCommentItem) obj;
        // Epoxy compares the model with the state it had when added, and throws with this message
        // if a setter ran in between.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public int getDefaultLayout() {
        // Views come only from buildView, so asking for a layout resource is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public View buildView(ViewGroup parent) {
        DetailCommentItem detailCommentItem = new DetailCommentItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row spans its parent's width and its
        // height follows its content.
        detailCommentItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return detailCommentItem;
    }

    // Runs after the view is bound
    @Override
    public void handlePostBind(Object obj, int position) {
        DetailCommentItem detailCommentItem = (DetailCommentItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // bindView runs after either bind variant has copied the fields, so the view draws from
        // index, listener and comment as they stand after this bind.
        detailCommentItem.bindView();
    }

    public void unbind(Object obj) {
        DetailCommentItem detailCommentItem = (DetailCommentItem) obj;
        super.unbind(detailCommentItem);
        // Clearing the listener keeps a recycled view from calling back into the previous model's
        // listener.
        detailCommentItem.setListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailCommentItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DetailCommentItemModel that = (DetailCommentItemModel) o;
        if (this.index != that.index) {
            return false;
        }
        if (this.comment != null ? !this.comment.equals(that.comment) : that.comment != null) {
            return false;
        }
        // Only the nullness of listener counts, so swapping one non-null listener for another
        // leaves the models equal and the diff sees no change.
        return (this.listener == null) == (that.listener == null);
    }

    public int hashCode() {
        // Fields are folded in the same order as equals. With super hash h, index 2, a null
        // comment and a listener set, the result is ((h*28629151 + 2)*31 + 0)*31 + 1, wrapping on
        // int overflow.
        int result = super.hashCode() * 28629151;
        int result2 = result + index;
        int result3 = result2 * 31;
        Comment comment_Comment = this.comment;
        return ((result3 + (comment_Comment != null ? comment_Comment.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    /**
     * Full bind for a fresh view: copies all three fields, with comment written straight to the
     * view's field rather than through a setter.
     */
    public void bind(Object obj) {
        DetailCommentItem detailCommentItem = (DetailCommentItem) obj;
        detailCommentItem.setIndex(this.index);
        detailCommentItem.setListener(this.listener);
        detailCommentItem.comment = this.comment;
    }

    /**
     * Partial bind against the model previously bound to this view; if that model was of another
     * type, every field is copied as in the full bind.
     */
    public void bind(Object obj, EpoxyModel epoxyModel) {
        DetailCommentItem detailCommentItem = (DetailCommentItem) obj;
        if (!(epoxyModel instanceof DetailCommentItemModel)) {
            detailCommentItem.setIndex(this.index);
            detailCommentItem.setListener(this.listener);
            detailCommentItem.comment = this.comment;
            return;
        }
        DetailCommentItemModel that = (DetailCommentItemModel) epoxyModel;
        int i = this.index;
        if (i != that.index) {
            detailCommentItem.setIndex(i);
        }
        // Moving from one non-null listener to another is not pushed here, which matches equals.
        if ((this.listener == null) != (that.listener == null)) {
            detailCommentItem.setListener(this.listener);
        }
        Comment comment_Comment = this.comment;
        Comment comment_Comment2 = that.comment;
        // Null-safe comparison: the comment is assigned when exactly one side is null, or when
        // both are non-null and unequal; two nulls leave the view untouched.
        if (comment_Comment != null) {
            if (!comment_Comment.equals(comment_Comment2)) {
                detailCommentItem.comment = this.comment;
            }
        } else if (comment_Comment2 != null) {
            detailCommentItem.comment = this.comment;
        }
    }

    /**
     * These overrides return this so that show and hide calls can be chained.
     */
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
        // Same rule as getDefaultLayout: this model has no layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public EpoxyModel reset() {
    	// Clearing setFlags means a reset model fails addTo again until comment(...) is called.
    	this.setFlags.clear();
    	this.index = 0;
    	this.comment = null;
    	this.listener = null;
        super.reset();
        return this;
    }

    /**
     * Each id overload returns this for chaining; Epoxy's diff uses the id to match this row
     * across rebuilds.
     */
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

    /**
     * The cast means a view of any other type here throws ClassCastException before the base class
     * sees it.
     */
    public void onVisibilityStateChanged(int visibilityState, Object object) {
        super.onVisibilityStateChanged(visibilityState, (DetailCommentItem) object);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DetailCommentItem) object);
    }

    /**
     * The listener is left out; the text lists index and comment, followed by the base class's
     * toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DetailCommentItemModel_{");
        sb.append("index_Int=");
        sb.append(this.index);
        sb.append(", comment_Comment=");
        sb.append(this.comment);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    // Setters under the names the detail controller calls.

    public final DetailCommentItemModel comment(Comment comment) {
        // This is the only setter that marks setFlags, which addTo requires. The bit is set before
        // onMutation runs.
        setFlags.set(1);
        onMutation();
        this.comment = comment;
        return this;
    }

    public final DetailCommentItemModel index(int index) {
        // onMutation runs Epoxy's check against changing a model after it has been added to a
        // controller, before the field is written.
        onMutation();
        this.index = index;
        return this;
    }

    /**
     * The listener is stored in an untyped field, and only its null state takes part in equals,
     * hashCode and partial binds.
     */
    public final DetailCommentItemModel listener(BannerVisibleListener<android.view.View, Comment, Integer> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }
}
