/*
 * Epoxy model for a comment row built in code, with CommentSelfItem as its view, holding a
 * Comment, an optional click listener and a position value. The steps run in order: bind pushes
 * the comment and listener onto the view, handlePostBind then calls bindData, and unbind removes
 * the listener when the view is recycled. addTo rejects the model when requiredFields lacks the
 * comment bit. Diffing compares the comment by equals, the position by value and the listener by
 * nullness alone.
 */
package com.velnolor.app.ui.comment.dialog.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.ui.home.model_helpers.EpoxyOnItemClickListener;

import comment.Comment;

import java.util.BitSet;

public final class CommentSelfItemModel extends EpoxyModel<CommentSelfItem> implements GeneratedModel {
    /**
     * Must be recorded in bit 1 of requiredFields before addTo, which otherwise throws
     * IllegalStateException.
     */
    public Comment comment_Comment;
    /**
     * Sized for three attributes, though addTo inspects bit 1 only.
     */
    public final BitSet requiredFields = new BitSet(3);
    /**
     * Starts null and stays optional, since addTo does not check it.
     */
    public EpoxyOnItemClickListener listener_EpoxyOnItemClickListener = null;
    /**
     * Defaults to 0 and feeds equals and hashCode, so models at different positions never compare
     * equal.
     */
    public int realPos_Int = 0;

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        // Throws if the model was changed after being added to the controller and before being
        // bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after the base add, so a missing comment surfaces as soon as the model is added.
        if (!this.requiredFields.get(1)) {
            throw new IllegalStateException("A value is required for comment");
        }
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(Object object, int position) {
        CommentSelfItem commentSelfItem = (CommentSelfItem) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // bind has already assigned the comment and listener, so bindData runs with the current
        // values.
        commentSelfItem.bindData();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(CommentSelfItem commentSelfItem) {
        commentSelfItem.setListener(this.listener_EpoxyOnItemClickListener);
        // Written straight to the view's field with no check, so a null comment is written as is.
        commentSelfItem.comment = this.comment_Comment;
    }

    public CommentSelfItemModel withId(String key) {
        // The string becomes the Epoxy id used to match this row across model rebuilds.
        super.id(key);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel<CommentSelfItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public View buildView(ViewGroup parent) {
        CommentSelfItem commentSelfItem = new CommentSelfItem(parent.getContext());
        commentSelfItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return commentSelfItem;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes the row fill a whole grid line.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel<CommentSelfItem> hide() {
        super.hide();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityChanged(float heightPercent, float widthPercent, int visibleHeight, int visibleWidth, CommentSelfItem commentSelfItem) {
        super.onVisibilityChanged(heightPercent, widthPercent, visibleHeight, visibleWidth, commentSelfItem);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int visibilityState, CommentSelfItem commentSelfItem) {
        super.onVisibilityStateChanged(visibilityState, commentSelfItem);
    }

    public EpoxyModel<CommentSelfItem> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(CommentSelfItem commentSelfItem) {
        super.unbind(commentSelfItem);
        // Only the listener is cleared; the comment stays on the view until the next bind
        // overwrites it.
        commentSelfItem.setListener(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentSelfItem> reset() {
        // Clears the required-field marks, so reusing the model without setting its comment again
        // fails in addTo.
        this.requiredFields.clear();
        this.realPos_Int = 0;
        this.comment_Comment = null;
        this.listener_EpoxyOnItemClickListener = null;
        super.reset();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentSelfItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentSelfItem> show() {
        super.show();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentSelfItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        return "CommentSelfItemModel_{realPos_Int=" + this.realPos_Int + ", comment_Comment=" + this.comment_Comment + ", listener_EpoxyOnItemClickListener=" + this.listener_EpoxyOnItemClickListener + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentSelfItem> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentSelfItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentSelfItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommentSelfItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CommentSelfItemModel commentSelfItemModel = (CommentSelfItemModel) obj;
        commentSelfItemModel.getClass();
        if (this.realPos_Int != commentSelfItemModel.realPos_Int) {
            return false;
        }
        Comment comment = this.comment_Comment;
        // Two null comments are equal, one null and one set are different, and otherwise
        // Comment.equals decides.
        if (comment == null ? commentSelfItemModel.comment_Comment != null : !comment.equals(commentSelfItemModel.comment_Comment)) {
            return false;
        }
        // Nullness only: differing non-null listeners leave the models equal.
        if ((this.listener_EpoxyOnItemClickListener == null) != (commentSelfItemModel.listener_EpoxyOnItemClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(CommentSelfItem commentSelfItem, EpoxyModel<?> previouslyBoundModel) {
        // Another model type, or none, means the view's state is unknown, so both fields are
        // written.
        if (!(previouslyBoundModel instanceof CommentSelfItemModel)) {
            commentSelfItem.setListener(this.listener_EpoxyOnItemClickListener);
            commentSelfItem.comment = this.comment_Comment;
            return;
        }
        CommentSelfItemModel commentSelfItemModel = (CommentSelfItemModel) previouslyBoundModel;
        // Example: if the previous listener was null and the new one is set, the listener is
        // applied. If both are set, the view keeps the old one.
        if ((this.listener_EpoxyOnItemClickListener == null) != (commentSelfItemModel.listener_EpoxyOnItemClickListener == null)) {
            commentSelfItem.setListener(this.listener_EpoxyOnItemClickListener);
        }
        Comment comment = this.comment_Comment;
        // Skipped when the comments are equal, which avoids a redundant field write.
        if (comment == null ? commentSelfItemModel.comment_Comment != null : !comment.equals(commentSelfItemModel.comment_Comment)) {
            commentSelfItem.comment = this.comment_Comment;
        }
        if (this.realPos_Int != commentSelfItemModel.realPos_Int) {
            commentSelfItem.getClass();
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentSelfItem> id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentSelfItem> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        // With parent hash h, realPos_Int 0, a null comment and no listener, every later term adds
        // 0 and the result is h * 28629151 * 31 * 31, wrapping on int overflow.
        int hashCode = ((super.hashCode() * 28629151) + this.realPos_Int) * 31;
        Comment comment = this.comment_Comment;
        return ((hashCode + (comment != null ? comment.hashCode() : 0)) * 31) + (this.listener_EpoxyOnItemClickListener != null ? 1 : 0);
    }
}
