/*
 * Describes the cover header row of the book detail list: it holds a required Book and an optional
 * no-argument callback, builds a full-width DetailCoverHeaderItem in code and copies both onto it.
 * addTo rejects a model whose book(...) was never called, using bit 0 of setFlags. On a rebind,
 * only a changed book, or a callback that moved between null and non-null, is pushed to the view.
 * handlePostBind then calls the view's refreshBookInfo.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.model.Book;

import java.util.BitSet;

import kotlin.jvm.functions.Function0;

public final class DetailCoverHeaderItemModel extends EpoxyModel implements GeneratedModel {
    public Book book;
    /**
     * A Kotlin no-argument function; null means no callback.
     */
    public Function0 listener = null;
    // Tracks which attributes have been assigned
    public final BitSet setFlags = new BitSet(2);

    @Override
    public int getSpanSize(int i, int i2, int i3) {
        // Full span: it returns the total span count, for example 4 of 4.
        return i;
    }

    public int getViewType() {
        return 0;
    }

    public final DetailCoverHeaderItemModel withCoverHeaderId() {
        // Fixed string id shared by every instance built this way, so the diff keeps matching the
        // header across rebuilds.
        super.id("detailCoverHeaderItem");
        return this;
    }

    public final DetailCoverHeaderItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.setFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    // Runs before the view is bound
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        DetailCoverHeaderItem detailCoverHeaderItem = (DetailCoverHeaderItem) obj;
        // Throws if book or listener changed after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public View buildView(ViewGroup parent) {
        DetailCoverHeaderItem detailCoverHeaderItem = new DetailCoverHeaderItem(parent.getContext());
        // MATCH_PARENT width and WRAP_CONTENT height.
        detailCoverHeaderItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return detailCoverHeaderItem;
    }

    // Runs after the view is bound
    @Override
    public void handlePostBind(Object obj, int position) {
        DetailCoverHeaderItem detailCoverHeaderItem = (DetailCoverHeaderItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // refreshBookInfo runs after bind has assigned the book, so it sees the new book; it also
        // runs after a partial bind that left an equal book in place.
        detailCoverHeaderItem.refreshBookInfo();
    }

    public void unbind(Object obj) {
        DetailCoverHeaderItem detailCoverHeaderItem = (DetailCoverHeaderItem) obj;
        super.unbind(detailCoverHeaderItem);
        // Clearing the callback keeps a recycled header from invoking it.
        detailCoverHeaderItem.setListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailCoverHeaderItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DetailCoverHeaderItemModel that = (DetailCoverHeaderItemModel) o;
        // The book is compared by equals with nulls handled; the callback only by whether it is
        // null.
        if (this.book != null ? !this.book.equals(that.book) : that.book != null) {
            return false;
        }
        return (this.listener == null) == (that.listener == null);
    }

    public int hashCode() {
        // With super hash h, a null book and a callback set, the result is (h*28629151 + 0)*31 +
        // 1, wrapping on int overflow.
        int result = super.hashCode() * 28629151;
        Book book_Book = this.book;
        return ((result + (book_Book != null ? book_Book.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    public void bind(Object obj) {
        DetailCoverHeaderItem detailCoverHeaderItem = (DetailCoverHeaderItem) obj;
        // The book is written straight to the view's field, before the callback is set.
        detailCoverHeaderItem.book = this.book;
        detailCoverHeaderItem.setListener(this.listener);
    }

    public void bind(Object obj, EpoxyModel epoxyModel) {
        DetailCoverHeaderItem detailCoverHeaderItem = (DetailCoverHeaderItem) obj;
        // A previous model of another type means both fields are copied.
        if (!(epoxyModel instanceof DetailCoverHeaderItemModel)) {
            detailCoverHeaderItem.book = this.book;
            detailCoverHeaderItem.setListener(this.listener);
            return;
        }
        DetailCoverHeaderItemModel that = (DetailCoverHeaderItemModel) epoxyModel;
        Book book_Book = this.book;
        Book book_Book2 = that.book;
        // Null-safe comparison: two null books leave the view untouched, and exactly one null or
        // two unequal books cause an assignment.
        if (book_Book != null) {
            if (!book_Book.equals(book_Book2)) {
                detailCoverHeaderItem.book = this.book;
            }
        } else if (book_Book2 != null) {
            detailCoverHeaderItem.book = this.book;
        }
        // The callback is pushed only when it moves between null and non-null.
        if ((this.listener == null) != (that.listener == null)) {
            detailCoverHeaderItem.setListener(this.listener);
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
    	// Clearing setFlags makes book(...) required again before the next addTo.
    	this.setFlags.clear();
    	this.book = null;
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

    /**
     * The cast makes a view of another type fail here with ClassCastException.
     */
    public void onVisibilityStateChanged(int visibilityState, Object object) {
        super.onVisibilityStateChanged(visibilityState, (DetailCoverHeaderItem) object);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DetailCoverHeaderItem) object);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DetailCoverHeaderItemModel_{");
        // Only the book is printed; the callback is left out.
        sb.append("book_Book=");
        sb.append(this.book);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    // Setters under the names the detail controller calls.

    public final DetailCoverHeaderItemModel book(Book book) {
        // Sets bit 0, the one addTo checks, before the mutation check runs.
        setFlags.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    public final DetailCoverHeaderItemModel listener(Function0 listener) {
        // onMutation runs Epoxy's post-add mutation check before the callback is stored.
        onMutation();
        this.listener = listener;
        return this;
    }
}
