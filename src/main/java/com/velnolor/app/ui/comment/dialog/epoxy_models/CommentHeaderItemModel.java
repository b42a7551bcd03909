/*
 * Epoxy model for a header row whose view is built in code rather than inflated, and which spans
 * the full width of a grid. Its only state is an optional item click listener, which bind hands to
 * the view and unbind clears. After each bind, a ClickDispatcher is installed as the view's click
 * listener. For diffing, equals, hashCode and the partial bind look only at whether the listener
 * is null, never at which listener it is.
 */
package com.velnolor.app.ui.comment.dialog.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import app.framework.common.ui.reader_group.dialog.ClickDispatcher;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.ui.home.model_helpers.EpoxyOnItemClickListener;

public final class CommentHeaderItemModel extends EpoxyModel<CommentHeaderItem> implements GeneratedModel {
    /**
     * Set by the caller before the model is added. It is compared by nullness only, so swapping
     * one non-null listener for another does not count as a change.
     */
    public EpoxyOnItemClickListener listener_EpoxyOnItemClickListener;

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        // Epoxy checks that the model's state still matches what was recorded when it was added,
        // and throws if the model was changed in between.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state that the pre-bind and post-bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        CommentHeaderItem commentHeaderItem = (CommentHeaderItem) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind, so on every bind the dispatcher with code 13 replaces whatever click
        // listener the view had.
        commentHeaderItem.setOnClickListener(new ClickDispatcher(commentHeaderItem, 13));
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(CommentHeaderItem commentHeaderItem) {
        commentHeaderItem.setListener(this.listener_EpoxyOnItemClickListener);
    }

    public CommentHeaderItemModel withDefaultId() {
        // A constant id means only one header per controller can be told apart; two headers added
        // through withDefaultId would share an id.
        super.id("commentHeadItem");
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel<CommentHeaderItem> layout(int layoutRes) {
        // The view comes from buildView, so a layout resource has no use here.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public View buildView(ViewGroup parent) {
        CommentHeaderItem commentHeaderItem = new CommentHeaderItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        commentHeaderItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return commentHeaderItem;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Taking every span keeps the header on a row of its own in a grid.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel<CommentHeaderItem> hide() {
        super.hide();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityChanged(float heightPercent, float widthPercent, int visibleHeight, int visibleWidth, CommentHeaderItem commentHeaderItem) {
        super.onVisibilityChanged(heightPercent, widthPercent, visibleHeight, visibleWidth, commentHeaderItem);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int visibilityState, CommentHeaderItem commentHeaderItem) {
        super.onVisibilityStateChanged(visibilityState, commentHeaderItem);
    }

    public EpoxyModel<CommentHeaderItem> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(CommentHeaderItem commentHeaderItem) {
        super.unbind(commentHeaderItem);
        // Dropping the listener keeps a recycled view from calling back into a stale listener.
        commentHeaderItem.setListener(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentHeaderItem> reset() {
        // Cleared before super.reset, so a reused model starts with no listener.
        this.listener_EpoxyOnItemClickListener = null;
        super.reset();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentHeaderItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentHeaderItem> show() {
        super.show();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentHeaderItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        return "CommentHeaderItemModel_{listener_EpoxyOnItemClickListener=" + this.listener_EpoxyOnItemClickListener + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentHeaderItem> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentHeaderItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentHeaderItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommentHeaderItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Only presence matters: two models that each hold a different listener still compare
        // equal.
        if ((this.listener_EpoxyOnItemClickListener == null) != (((CommentHeaderItemModel) obj).listener_EpoxyOnItemClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(CommentHeaderItem commentHeaderItem, EpoxyModel<?> previouslyBoundModel) {
        // A previous model of another type says nothing about the view's state, so the listener is
        // always set.
        if (!(previouslyBoundModel instanceof CommentHeaderItemModel)) {
            commentHeaderItem.setListener(this.listener_EpoxyOnItemClickListener);
            return;
        }
        CommentHeaderItemModel commentHeaderItemModel = (CommentHeaderItemModel) previouslyBoundModel;
        // The listener is set again only when it goes from null to non-null or back. A different
        // non-null listener is not pushed to the view here.
        if ((this.listener_EpoxyOnItemClickListener == null) != (commentHeaderItemModel.listener_EpoxyOnItemClickListener == null)) {
            commentHeaderItem.setListener(this.listener_EpoxyOnItemClickListener);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentHeaderItem> id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<CommentHeaderItem> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        // The last term is 1 when a listener is set. With a parent hash h, the result is h *
        // 28629151 + 1, which matches equals in ignoring which listener it is.
        return (super.hashCode() * 28629151) + (this.listener_EpoxyOnItemClickListener != null ? 1 : 0);
    }
}
