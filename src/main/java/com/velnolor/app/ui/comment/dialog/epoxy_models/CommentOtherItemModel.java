/*
 * Epoxy model for a comment row built in code, carrying a Comment, an optional click listener and
 * a position value. bind copies the comment and listener onto the view, and handlePostBind then
 * calls the view's bindData. addTo refuses the model unless the comment has been marked as
 * supplied in requiredFields. For diffing, the comment is compared by equals, the position by
 * value and the listener only by whether it is null.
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

public final class CommentOtherItemModel extends EpoxyModel<CommentOtherItem> implements GeneratedModel {
    /**
     * Required: addTo throws unless bit 1 of requiredFields records this field as set.
     */
    public Comment comment_Comment;
    /**
     * One bit per attribute. Only bit 1, for the comment, is checked in addTo, and reset clears
     * all bits.
     */
    public final BitSet requiredFields = new BitSet(3);
    public EpoxyOnItemClickListener listener_EpoxyOnItemClickListener = null;
    /**
     * Takes part in equals and hashCode, so a change of position alone makes two models differ.
     */
    public int realPos_Int = 0;

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Runs after the debug validation, so a model with no comment recorded fails when it is
        // added, not when it is bound.
        if (!this.requiredFields.get(1)) {
            throw new IllegalStateException("A value is required for comment");
        }
    }

    @Override
    public void handlePostBind(Object object, int position) {
        CommentOtherItem commentOtherItem = (CommentOtherItem) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Epoxy calls this after bind, so bindData runs once the comment and listener have been
        // assigned there.
        commentOtherItem.bindData();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(CommentOtherItem commentOtherItem) {
        commentOtherItem.setListener(this.listener_EpoxyOnItemClickListener);
        // A plain field write on the view, with no null check; a null comment is passed through as
        // is.
        commentOtherItem.comment = this.comment_Comment;
    }

    public CommentOtherItemModel withId(String key) {
        // Keys the model by the given string so Epoxy can match it across rebuilds; distinct
        // comments need distinct keys.
        super.id(key);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel<CommentOtherItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public View buildView(ViewGroup parent) {
        CommentOtherItem commentOtherItem = new CommentOtherItem(parent.getContext());
        // Full width and content height, as MATCH_PARENT and WRAP_CONTENT.
        commentOtherItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return commentOtherItem;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel<CommentOtherItem> hide() {
        super.hide();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityChanged(float heightPercent, float widthPercent, int visibleHeight, int visibleWidth, CommentOtherItem commentOtherItem) {
        super.onVisibilityChanged(heightPercent, widthPercent, visibleHeight, visibleWidth, commentOtherItem);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int visibilityState, CommentOtherItem commentOtherItem) {
        super.onVisibilityStateChanged(visibilityState, commentOtherItem);
    }

    public EpoxyModel<CommentOtherItem> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(CommentOtherItem commentOtherItem) {
        super.unbind(commentOtherItem);
        // Only the listener is dropped when the view is recycled; the comment field stays on the
        // view until the next bind.
        commentOtherItem.setListener(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentOtherItem> reset() {
        // Clearing the bits means a reused model must supply its comment again before addTo
        // accepts it.
        this.requiredFields.clear();
        this.realPos_Int = 0;
        this.comment_Comment = null;
        this.listener_EpoxyOnItemClickListener = null;
        super.reset();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentOtherItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentOtherItem> show() {
        super.show();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentOtherItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        return "CommentOtherItemModel_{realPos_Int=" + this.realPos_Int + ", comment_Comment=" + this.comment_Comment + ", listener_EpoxyOnItemClickListener=" + this.listener_EpoxyOnItemClickListener + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentOtherItem> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentOtherItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentOtherItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommentOtherItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CommentOtherItemModel commentOtherItemModel = (CommentOtherItemModel) obj;
        commentOtherItemModel.getClass();
        if (this.realPos_Int != commentOtherItemModel.realPos_Int) {
            return false;
        }
        Comment comment = this.comment_Comment;
        // Null-aware comparison: two nulls count as equal and one null as different; otherwise
        // Comment.equals decides.
        if (comment == null ? commentOtherItemModel.comment_Comment != null : !comment.equals(commentOtherItemModel.comment_Comment)) {
            return false;
        }
        if ((this.listener_EpoxyOnItemClickListener == null) != (commentOtherItemModel.listener_EpoxyOnItemClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(CommentOtherItem commentOtherItem, EpoxyModel<?> previouslyBoundModel) {
        // With no previous model of this type, every field is written to the view.
        if (!(previouslyBoundModel instanceof CommentOtherItemModel)) {
            commentOtherItem.setListener(this.listener_EpoxyOnItemClickListener);
            commentOtherItem.comment = this.comment_Comment;
            return;
        }
        CommentOtherItemModel commentOtherItemModel = (CommentOtherItemModel) previouslyBoundModel;
        if ((this.listener_EpoxyOnItemClickListener == null) != (commentOtherItemModel.listener_EpoxyOnItemClickListener == null)) {
            commentOtherItem.setListener(this.listener_EpoxyOnItemClickListener);
        }
        Comment comment = this.comment_Comment;
        // The comment is reassigned only when it differs by equals, and the listener above only
        // when its nullness changes.
        if (comment == null ? commentOtherItemModel.comment_Comment != null : !comment.equals(commentOtherItemModel.comment_Comment)) {
            commentOtherItem.comment = this.comment_Comment;
        }
        if (this.realPos_Int != commentOtherItemModel.realPos_Int) {
            commentOtherItem.getClass();
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentOtherItem> id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentOtherItem> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        // Worked example: with parent hash h, realPos_Int 2, comment hash c and a listener set,
        // the result is ((h * 28629151 + 2) * 31 + c) * 31 + 1, wrapping on int overflow.
        int hashCode = ((super.hashCode() * 28629151) + this.realPos_Int) * 31;
        Comment comment = this.comment_Comment;
        return ((hashCode + (comment != null ? comment.hashCode() : 0)) * 31) + (this.listener_EpoxyOnItemClickListener != null ? 1 : 0);
    }
}
