/*
 * Epoxy model for one search result row, bound to a SearchResultItem view built in code rather
 * than inflated. It carries the book, its display position and two click callbacks, pushes them to
 * the view on bind and clears the callbacks on unbind. A book must be set before the model is
 * added to a controller; the other values may stay at their defaults. When rebinding against a
 * previous model, it pushes only the values that differ, using the same tests as equals.
 */
package com.velnolor.app.ui.search.result;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.model.Book2;

import java.util.BitSet;

import kotlin.jvm.functions.Function2;

public final class SearchResultItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Callback taking two strings, given to the view through setFlItemClick.
     */
    public Function2 itemClickListener = null;
    /**
     * Bit 1 records that book() has been called; addTo checks it and reset clears it.
     */
    public final BitSet assignedAttributes = new BitSet(5);
    public Book2 book;
    /**
     * Callback taking the book and an int, given to the view through setListener.
     */
    public Function2 listener = null;
    /**
     * Copied to the view's position field; defaults to 0.
     */
    public int realPos = 0;

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        SearchResultItem searchResultItem = (SearchResultItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Only the book is required. A model whose book() was never called, or was reset, fails
        // here even if the book field was assigned directly.
        if (!assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        SearchResultItem searchResultItem = (SearchResultItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // applyProps runs after each bind, once all fields have reached the view.
        searchResultItem.applyProps();
    }

    @Override
    public final void bind(Object obj) {
        SearchResultItem searchResultItem = (SearchResultItem) obj;
        // The visibility listener is always cleared here; this model never supplies one.
        searchResultItem.setVisibleChangeListener(null);
        searchResultItem.setFlItemClick(itemClickListener);
        searchResultItem.book = book;
        searchResultItem.setListener(listener);
        searchResultItem.position = realPos;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View searchResultItem = new SearchResultItem(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the width and sizes its
        // height to its content.
        searchResultItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return searchResultItem;
    }

    public final SearchResultItemModel setId(String iD) {
        super.id(iD);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        SearchResultItemModel searchResultItemModel = this;
        Object obj2 = obj;
        if (obj2 == searchResultItemModel) {
            return true;
        }
        if (!(obj2 instanceof SearchResultItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SearchResultItemModel searchResultItemModel2 = (SearchResultItemModel) obj2;
        searchResultItemModel2.getClass();
        // Listeners are compared only by whether they are null, so swapping one non-null callback
        // for another does not make two models unequal. The book is compared with equals, and a
        // null book equals only a null book.
        if (searchResultItemModel.realPos != searchResultItemModel2.realPos) {
            return false;
        }
        if (searchResultItemModel.book != null) {
            if (!searchResultItemModel.book.equals(searchResultItemModel2.book)) {
                return false;
            }
        } else if (searchResultItemModel2.book != null) {
            return false;
        }
        if ((searchResultItemModel.listener == null) != (searchResultItemModel2.listener == null)) {
            return false;
        }
        return (searchResultItemModel.itemClickListener == null) == (searchResultItemModel2.itemClickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView, so asking for a layout resource throws; layout(int) below
        // throws the same way.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the total span count it is given, so each row spans the full grid width.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // 28629151 is 31 to the fifth power, and the base hash is scaled by it. realPos, the
        // book's hash (0 when null) and a 1 or 0 for each listener are then folded in with
        // multiply-by-31 steps, ending with one more multiplication.
        int hashCode = ((super.hashCode() * 28629151) + realPos) * 31;
        if (book != null) {
            i = book.hashCode();
        }
        return (((((hashCode + i) * 31) + (listener != null ? 1 : 0)) * 31) + (itemClickListener != null ? 1 : 0)) * 31;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final EpoxyModel layout(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        SearchResultItem searchResultItem = (SearchResultItem) obj;
        // The view's debugBinding runs before Epoxy's own visibility handling.
        searchResultItem.debugBinding();
        super.onVisibilityChanged(f, f2, i, i2, searchResultItem);
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        SearchResultItem searchResultItem = (SearchResultItem) obj;
        // The view receives the new visibility state first, then Epoxy's tracking sees it.
        searchResultItem.dispatchEvent(i);
        super.onVisibilityStateChanged(i, searchResultItem);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the bits means addTo throws again until book() is called.
        assignedAttributes.clear();
        realPos = 0;
        book = null;
        listener = null;
        itemClickListener = null;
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
        return "SearchResultItemModel_{realPos_Int=" + realPos + ", book_SearchBook=" + book + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        SearchResultItem searchResultItem = (SearchResultItem) obj;
        super.unbind(searchResultItem);
        searchResultItem.setListener(null);
        searchResultItem.setFlItemClick(null);
        searchResultItem.setVisibleChangeListener(null);
        // Besides dropping all three callbacks, this empties the view's tabViewPool, so a recycled
        // view starts with no pooled tabs.
        searchResultItem.tabViewPool.clear();
    }

    @Override
    public final EpoxyModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final SearchResultItemModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        SearchResultItem searchResultItem = (SearchResultItem) obj;
        // Only values that differ from the previous model are sent, with listeners compared by
        // nullness as in equals; a previous model of another type gets the full bind below.
        if (previousModel instanceof SearchResultItemModel) {
            SearchResultItemModel searchResultItemModel = (SearchResultItemModel) previousModel;
            searchResultItemModel.getClass();
            if ((itemClickListener == null) != (searchResultItemModel.itemClickListener == null)) {
                searchResultItem.setFlItemClick(itemClickListener);
            }
            if (book != null) {
                if (!book.equals(searchResultItemModel.book)) {
                    searchResultItem.book = book;
                }
            } else if (searchResultItemModel.book != null) {
                searchResultItem.book = book;
            }
            if ((listener == null) != (searchResultItemModel.listener == null)) {
                searchResultItem.setListener(listener);
            }
            if (realPos == searchResultItemModel.realPos) {
                return;
            }
            searchResultItem.position = realPos;
            return;
        }
        searchResultItem.setVisibleChangeListener(null);
        searchResultItem.setFlItemClick(itemClickListener);
        searchResultItem.book = book;
        searchResultItem.setListener(listener);
        searchResultItem.position = realPos;
    }

    public final SearchResultItemModel book(Book2 book) {
        assignedAttributes.set(1);
        // onMutation comes before each assignment so Epoxy can reject changes to a model already
        // added to a controller.
        onMutation();
        this.book = book;
        return this;
    }

    public final SearchResultItemModel realPos(int realPos) {
        onMutation();
        this.realPos = realPos;
        return this;
    }

    public final SearchResultItemModel listener(Function2<? super Book2, ? super Integer, kotlin.Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final SearchResultItemModel clickListener(Function2<? super String, ? super String, kotlin.Unit> itemClickListener) {
        onMutation();
        this.itemClickListener = itemClickListener;
        return this;
    }
}
