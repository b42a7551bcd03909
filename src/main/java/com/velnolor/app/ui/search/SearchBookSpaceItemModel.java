/*
 * Epoxy model for a fixed spacer row in the search book list. It has no attributes of its own,
 * binds nothing and always inflates search_book_item_space. Its overrides return this typed as
 * EpoxyModel to keep calls chainable and otherwise defer to EpoxyModel. The pre- and post-bind
 * hooks run Epoxy's check that the model was not changed after being added to a controller.
 */
package com.velnolor.app.ui.search;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.R;

public final class SearchBookSpaceItemModel extends EpoxyModel implements GeneratedModel {
    public SearchBookSpaceItemModel() {
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        View view = (View) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for Epoxy's change checks once super.addTo has added it; the checks
        // in handlePreBind and handlePostBind rely on this.
        addWithDebugValidation(controller);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        View view = (View) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Gives the model the fixed id "searchBookSpaceItem", so using it more than once in one
     * controller build yields duplicate ids.
     */
    public final SearchBookSpaceItemModel setSearchBookSpaceId() {
        super.id("searchBookSpaceItem");
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SearchBookSpaceItemModel)) {
            // Beyond identity and type, equality rests on super.equals, since there are no fields
            // to compare; the getClass call on the cast value does not affect the result.
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            ((SearchBookSpaceItemModel) other).getClass();
            return true;
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.search_book_item_space;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power; with no fields to mix in, the hash is just the base
        // hash scaled by it.
        return super.hashCode() * 923521;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (View) view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (View) view);
    }

    @Override
    public final EpoxyModel reset() {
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
        // The braces are empty because the model has no attribute values to print.
        return "SearchBookSpaceItem_{}" + super.toString();
    }

    @Override
    public final void unbind(Object view) {
        super.unbind((View) view);
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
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
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
