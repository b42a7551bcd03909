/*
 * Describes a full-width rank catalog row for an Epoxy list: it builds a RankCatalogItem view in
 * code and passes it a list, a selected value, an index and one Function2 listener. The setters
 * call onMutation and return the model for chaining. Only setList marks a bit in
 * assignedAttributes, and addTo rejects a model whose list was never set. Binding copies every
 * value or only those that differ from the previous model; handlePostBind then calls bindRankItems
 * on the view, and unbind removes the listener.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

import java.util.BitSet;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Bit 2 of assignedAttributes is the only bit used, and it stands for list; index and select
 * default to 0 and the listener to null.
 */
public final class RankCatalogItemModel extends EpoxyModel implements GeneratedModel {
    // Tracks which required attributes have been assigned
    public final BitSet assignedAttributes = new BitSet(4);
    public int index = 0;
    public int select = 0;
    public List list;
    public Function2 listener = null;

    public RankCatalogItemModel() {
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
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController foo) {
        super.addTo(foo);
        super.addWithDebugValidation(foo);
        // super.addTo and the debug add run before this check. list is the only required value,
        // and since setList refuses null, a set bit means that a non-null list was given.
        if (!this.assignedAttributes.get(2)) {
            throw new IllegalStateException("A value is required for list");
        }
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        RankCatalogItem rankCatalogItem = (RankCatalogItem) object;
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // bindRankItems runs after bind has assigned select, index, listener and list, so the view
        // builds its rows from the values of this bind.
        rankCatalogItem.bindRankItems();
    }

    @Override
    public final void bind(Object object) {
        RankCatalogItem rankCatalogItem = (RankCatalogItem) object;
        // select, index and the listener go through view setters, while list is written straight
        // to the view's field; the rows are built from it later, in handlePostBind.
        rankCatalogItem.setSelect(this.select);
        rankCatalogItem.setIndex(this.index);
        rankCatalogItem.setListener(this.listener);
        rankCatalogItem.list = this.list;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        RankCatalogItem rankCatalogItem = new RankCatalogItem(parent.getContext());
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height, whereas the
        // ranking item wraps both.
        rankCatalogItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return rankCatalogItem;
    }

    public final RankCatalogItemModel setIdString(String value) {
        super.id(value);
        return this;
    }

    public final RankCatalogItemModel setIndex(int value) {
        super.onMutation();
        this.index = value;
        return this;
    }

    public final RankCatalogItemModel setList(List value) {
        // Null is refused before the bit is set, so list(null) throws IllegalArgumentException and
        // leaves the model still failing addTo's required check.
        if (value == null) {
            throw new IllegalArgumentException("list cannot be null");
        } else {
            BitSet attributes = this.assignedAttributes;
            attributes.set(2);
            super.onMutation();
            this.list = value;
            return this;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof RankCatalogItemModel)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            RankCatalogItemModel that = (RankCatalogItemModel) object;
            if (this.index != that.index) {
                return false;
            } else if (this.select != that.select) {
                return false;
            } else {
                // list is compared with List.equals, element by element, so two distinct lists
                // with equal items count as equal.
                if (this.list != null) {
                    if (!this.list.equals(that.list)) {
                        return false;
                    }
                } else if (that.list != null) {
                    return false;
                }
                // The listener counts only by whether it is null; two different non-null listeners
                // compare equal.
                return (this.listener == null) == (that.listener == null);
            }
        }
    }

    public final RankCatalogItemModel setListener(Function2 value) {
        super.onMutation();
        this.listener = value;
        return this;
    }

    public final RankCatalogItemModel setSelect(int value) {
        super.onMutation();
        this.select = value;
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public final RankCatalogItemModel setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + this.index;
        result = 31 * result + this.select;
        result = 31 * result + (this.list != null ? this.list.hashCode() : 0);
        // The listener adds only 1 or 0, which matches the presence-only check in equals.
        result = 31 * result + (this.listener != null ? 1 : 0);
        return result;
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
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleWidth, int visibleHeight, Object view) {
        RankCatalogItem rankCatalogItem = (RankCatalogItem) view;
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, rankCatalogItem);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object view) {
        RankCatalogItem rankCatalogItem = (RankCatalogItem) view;
        super.onVisibilityStateChanged(visibilityState, rankCatalogItem);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing bit 2 together with list makes a reused model fail addTo until a list is set
        // again.
        this.assignedAttributes.clear();
        this.index = 0;
        this.select = 0;
        this.list = (List) null;
        this.listener = (Function2) null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final RankCatalogItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        return "RankCatalogItemModel_{index_Int=" + this.index + ", select_Int=" + this.select + ", list_List=" + this.list + "}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
        RankCatalogItem rankCatalogItem = (RankCatalogItem) object;
        super.unbind(rankCatalogItem);
        // Only the listener is detached; the view keeps its list, select and index until the next
        // bind.
        rankCatalogItem.setListener((Function2) null);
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
    public final RankCatalogItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    // Only pushes the values that differ from the previously bound model
    @Override
    public final void bind(Object object, EpoxyModel previouslyBoundModel) {
        RankCatalogItem rankCatalogItem = (RankCatalogItem) object;
        if (!(previouslyBoundModel instanceof RankCatalogItemModel)) {
            // Uses the same order as the full bind, select then index then listener then list.
            rankCatalogItem.setSelect(this.select);
            rankCatalogItem.setIndex(this.index);
            rankCatalogItem.setListener(this.listener);
            rankCatalogItem.list = this.list;
        } else {
            RankCatalogItemModel that = (RankCatalogItemModel) previouslyBoundModel;
            // Example: previous select 2 and index 0, current select 2 and index 1; only
            // setIndex(1) is called, and handlePostBind still calls bindRankItems afterwards.
            if (this.select != that.select) {
                rankCatalogItem.setSelect(this.select);
            }
            if (this.index != that.index) {
                rankCatalogItem.setIndex(this.index);
            }
            // A new non-null listener that replaces an old non-null one is not pushed, because
            // only presence is compared.
            if ((this.listener == null) != (that.listener == null)) {
                rankCatalogItem.setListener(this.listener);
            }
            // An equal but distinct list is not reassigned, so the view keeps the earlier list
            // object.
            if (this.list != null ? !this.list.equals(that.list) : that.list != null) {
                rankCatalogItem.list = this.list;
            }
        }
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    // Builder names the Kotlin controllers call.
    public final RankCatalogItemModel index(int value) {
        // The builder names return the setters' results, so they share the same rules, including
        // the null check on list.
        return setIndex(value);
    }

    public final RankCatalogItemModel list(List value) {
        return setList(value);
    }

    public final RankCatalogItemModel listener(Function2 value) {
        return setListener(value);
    }

    public final RankCatalogItemModel select(int value) {
        return setSelect(value);
    }
}
