package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.model.Book;

import java.util.BitSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DetailCopyRightItemModel extends EpoxyModel implements GeneratedModel {
    public boolean showMore = false;
    public Book book;
    /**
     * A Kotlin one-argument function taking a Boolean; as with listenerReport, only whether it is
     * null takes part in comparisons.
     */
    public Function1 listener = null;
    public Function0 listenerReport = null;
    // Tracks which attributes have been assigned
    public final BitSet setFlags = new BitSet(4);

    @Override
    public int getSpanSize(int i, int i2, int i3) {
        // Full span: it returns the total span count it is given.
        return i;
    }

    public int getViewType() {
        return 0;
    }

    public final DetailCopyRightItemModel withCopyRightId() {
        // Fixed string id: every instance built this way shares it, so the diff matches this row
        // across rebuilds.
        super.id("detailCopyRightItem");
        return this;
    }

    public final DetailCopyRightItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // Bit 1 is set only by book(...), so book(null) passes while never calling it throws,
        // after the model has already been added.
        if (!this.setFlags.get(1)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    // Runs before the view is bound
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        DetailCopyRightItem detailCopyRightItem = (DetailCopyRightItem) obj;
        // Throws if any setter ran after the model was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public View buildView(ViewGroup parent) {
        DetailCopyRightItem detailCopyRightItem = new DetailCopyRightItem(parent.getContext());
        // MATCH_PARENT width and WRAP_CONTENT height.
        detailCopyRightItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return detailCopyRightItem;
    }

    // Runs after the view is bound
    @Override
    public void handlePostBind(Object obj, int position) {
        DetailCopyRightItem detailCopyRightItem = (DetailCopyRightItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // bindView runs once bind has copied the book and callbacks, so it sees the values from
        // this bind.
        detailCopyRightItem.bindView();
    }

    public void unbind(Object obj) {
        DetailCopyRightItem detailCopyRightItem = (DetailCopyRightItem) obj;
        super.unbind(detailCopyRightItem);
        // Both callbacks are cleared so a recycled view keeps neither.
        detailCopyRightItem.setListener(null);
        detailCopyRightItem.setListenerReport(null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailCopyRightItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DetailCopyRightItemModel that = (DetailCopyRightItemModel) o;
        // showMore is compared by value, the book by equals with nulls handled, and each callback
        // only by whether it is null.
        if (this.showMore != that.showMore) {
            return false;
        }
        if (this.book != null ? !this.book.equals(that.book) : that.book != null) {
            return false;
        }
        if ((this.listener == null) != (that.listener == null)) {
            return false;
        }
        return (this.listenerReport == null) == (that.listenerReport == null);
    }

    public int hashCode() {
        int result = super.hashCode() * 28629151;
        int result2 = result + (this.showMore ? 1 : 0);
        int result3 = result2 * 31;
        Book book_Book = this.book;
        // With super hash h, showMore true, a null book and both callbacks set, the result is
        // (((h*28629151 + 1)*31 + 0)*31 + 1)*31 + 1, wrapping on int overflow.
        return ((((result3 + (book_Book != null ? book_Book.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0)) * 31) + (this.listenerReport != null ? 1 : 0);
    }

    public void bind(Object obj) {
        DetailCopyRightItem detailCopyRightItem = (DetailCopyRightItem) obj;
        // Copies in this order: the report callback, then the book as a plain field write, then
        // the main listener.
        detailCopyRightItem.setListenerReport(this.listenerReport);
        detailCopyRightItem.book = this.book;
        detailCopyRightItem.setListener(this.listener);
    }

    public void bind(Object obj, EpoxyModel epoxyModel) {
        DetailCopyRightItem detailCopyRightItem = (DetailCopyRightItem) obj;
        // A previous model of another type gives no basis for comparison, so every field is
        // copied.
        if (!(epoxyModel instanceof DetailCopyRightItemModel)) {
            detailCopyRightItem.setListenerReport(this.listenerReport);
            detailCopyRightItem.book = this.book;
            detailCopyRightItem.setListener(this.listener);
            return;
        }
        DetailCopyRightItemModel that = (DetailCopyRightItemModel) epoxyModel;
        // A callback is pushed only when it moves between null and non-null.
        if ((this.listenerReport == null) != (that.listenerReport == null)) {
            detailCopyRightItem.setListenerReport(this.listenerReport);
        }
        Book book_Book = this.book;
        Book book_Book2 = that.book;
        // Null-safe comparison: the book is assigned when exactly one side is null, or when both
        // are non-null and unequal.
        if (book_Book != null) {
            if (!book_Book.equals(book_Book2)) {
                detailCopyRightItem.book = this.book;
            }
        } else if (book_Book2 != null) {
            detailCopyRightItem.book = this.book;
        }
        if ((this.listener == null) != (that.listener == null)) {
            detailCopyRightItem.setListener(this.listener);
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
    	this.showMore = false;
    	this.book = null;
    	this.listener = null;
    	this.listenerReport = null;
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
        super.onVisibilityStateChanged(visibilityState, (DetailCopyRightItem) object);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DetailCopyRightItem) object);
    }

    /**
     * Only showMore and book are printed; neither callback appears.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DetailCopyRightItemModel_{");
        sb.append("showMore_Boolean=");
        sb.append(this.showMore);
        sb.append(", book_Book=");
        sb.append(this.book);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    // Setters under the names the detail controller calls.

    public final DetailCopyRightItemModel book(Book book) {
        // Marks the required bit checked by addTo, before the mutation check runs.
        setFlags.set(1);
        onMutation();
        this.book = book;
        return this;
    }

    public final DetailCopyRightItemModel showMore(boolean showMore) {
        // Changing showMore alters both equals and hashCode, so Epoxy treats the model as changed.
        onMutation();
        this.showMore = showMore;
        return this;
    }

    /**
     * The typed parameter is stored in an untyped Function1 field.
     */
    public final DetailCopyRightItemModel listener(Function1<? super Boolean, kotlin.Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final DetailCopyRightItemModel listenerReport(Function0 listenerReport) {
        onMutation();
        this.listenerReport = listenerReport;
        return this;
    }
}
