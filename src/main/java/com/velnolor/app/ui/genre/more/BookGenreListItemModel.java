/*
 * An Epoxy model that builds a BookGenreListItem view in code and carries a book and two callbacks
 * into it. The controller sets values through book, listener and flItemClick, each of which calls
 * onMutation, and addTo then requires that book was set. bind copies every value onto the view,
 * while the two-argument bind copies only what differs from the previous model, and unbind clears
 * the callbacks. Equality and hashing compare the book by value but the callbacks only by whether
 * they are null.
 */
package com.velnolor.app.ui.genre.more;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.model.Book2;

public final class BookGenreListItemModel extends EpoxyModel implements GeneratedModel {
    public Book2 book_SearchBook;
    public Function1 listener_Function1 = null;
    public Function2 itemClickListener_Function2 = null;
    /**
     * Records which attributes were set. Only bit 1, set by book, is read, in addTo, and reset
     * clears every bit.
     */
    public final BitSet assignedFlags = new BitSet(5);

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public final BookGenreListItemModel withStringId(String str) {
        super.id(str);
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Validation runs after the model is added. A model whose book was never set throws, even
        // though book(null) would have passed, because only the flag is checked.
        addWithDebugValidation(controller);
        if (!this.assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        BookGenreListItem bookGenreListItem = new BookGenreListItem(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        bookGenreListItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return bookGenreListItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookGenreListItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BookGenreListItemModel bookGenreListItemModel = (BookGenreListItemModel) obj;
        bookGenreListItemModel.getClass();
        Book2 book = this.book_SearchBook;
        // Books compare with equals, and null matches only null.
        if (book == null ? bookGenreListItemModel.book_SearchBook != null : !book.equals(bookGenreListItemModel.book_SearchBook)) {
            return false;
        }
        // Callbacks count as equal whenever both are set or both are null, so replacing one lambda
        // with another does not by itself make two models differ.
        if ((this.listener_Function1 == null) != (bookGenreListItemModel.listener_Function1 == null)) {
            return false;
        }
        return (this.itemClickListener_Function2 == null) == (bookGenreListItemModel.itemClickListener_Function2 == null);
    }

    @Override
    public final int getDefaultLayout() {
        // Views come only from buildView, so there is no layout resource, and asking for one
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int hashCode() {
        // The super hash is scaled by a fixed multiplier, and each callback adds only 1 or 0 for
        // set or unset, which keeps hashCode consistent with equals.
        int hashCode = super.hashCode() * 887503681;
        Book2 book = this.book_SearchBook;
        // the trailing factor covers the always-zero position field
        return ((((hashCode + (book != null ? book.hashCode() : 0)) * 31) + (this.listener_Function1 != null ? 1 : 0)) * 31 + (this.itemClickListener_Function2 == null ? 0 : 1)) * 31;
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
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        BookGenreListItem bookGenreListItem = (BookGenreListItem) obj;
        // The view dumps its state on every visibility percentage change, before the base class
        // handles the change.
        bookGenreListItem.debugDump();
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, bookGenreListItem);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object obj) {
        BookGenreListItem bookGenreListItem = (BookGenreListItem) obj;
        // The view's handleAction receives each visibility state first, then the base class does.
        bookGenreListItem.handleAction(visibilityState);
        super.onVisibilityStateChanged(visibilityState, bookGenreListItem);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the flags means a reused model must have book set again before addTo accepts
        // it.
        this.assignedFlags.clear();
        this.book_SearchBook = null;
        this.listener_Function1 = null;
        this.itemClickListener_Function2 = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final BookGenreListItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        return "BookGenreListItemModel_{realPos_Int=0, book_SearchBook=" + this.book_SearchBook + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        BookGenreListItem bookGenreListItem = (BookGenreListItem) obj;
        super.unbind(bookGenreListItem);
        // Clears all three callbacks, so the recycled view keeps none from this model.
        bookGenreListItem.setListener(null);
        bookGenreListItem.setFlItemClick(null);
        bookGenreListItem.setVisibleChangeListener(null);
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        BookGenreListItem bookGenreListItem = (BookGenreListItem) obj;
        // Throws if the model changed during bind. bindBook then runs after bind has placed the
        // book and the callbacks on the view.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        bookGenreListItem.bindBook();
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
    public final void bind(Object obj) {
        BookGenreListItem bookGenreListItem = (BookGenreListItem) obj;
        bookGenreListItem.setVisibleChangeListener(null);
        bookGenreListItem.setFlItemClick(this.itemClickListener_Function2);
        // The book is written straight to the field, so it is not shown until handlePostBind calls
        // bindBook.
        bookGenreListItem.book = this.book_SearchBook;
        bookGenreListItem.setListener(this.listener_Function1);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        BookGenreListItem bookGenreListItem = (BookGenreListItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        BookGenreListItem bookGenreListItem = (BookGenreListItem) obj;
        // A previous model of another type gives no basis for comparison, so every value is
        // applied as in bind.
        if (!(previousModel instanceof BookGenreListItemModel)) {
            bookGenreListItem.setVisibleChangeListener(null);
            bookGenreListItem.setFlItemClick(this.itemClickListener_Function2);
            bookGenreListItem.book = this.book_SearchBook;
            bookGenreListItem.setListener(this.listener_Function1);
            return;
        }
        BookGenreListItemModel bookGenreListItemModel = (BookGenreListItemModel) previousModel;
        bookGenreListItemModel.getClass();
        Function2 function2 = this.itemClickListener_Function2;
        // A callback is reapplied only when it switches between null and non-null, so two
        // different non-null callbacks count as unchanged here.
        if ((function2 == null) != (bookGenreListItemModel.itemClickListener_Function2 == null)) {
            bookGenreListItem.setFlItemClick(function2);
        }
        Book2 book = this.book_SearchBook;
        if (book == null ? bookGenreListItemModel.book_SearchBook != null : !book.equals(bookGenreListItemModel.book_SearchBook)) {
            bookGenreListItem.book = this.book_SearchBook;
        }
        Function1 function1 = this.listener_Function1;
        if ((function1 == null) != (bookGenreListItemModel.listener_Function1 == null)) {
            bookGenreListItem.setListener(function1);
        }
    }

    @Override
    public final BookGenreListItemModel id(CharSequence key) {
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

    @Override
    public final int getViewType() {
        return 0;
    }

    // Builder names the genre list controller calls. book sets bit 1, which addTo requires.
    public final BookGenreListItemModel book(Book2 book) {
        this.assignedFlags.set(1);
        onMutation();
        this.book_SearchBook = book;
        return this;
    }

    public final BookGenreListItemModel listener(Function1<Book2, kotlin.Unit> listener) {
        // onMutation lets Epoxy reject a change to a model that is already added to a controller,
        // before the field is written.
        onMutation();
        this.listener_Function1 = listener;
        return this;
    }

    public final BookGenreListItemModel flItemClick(Function2<String, String, kotlin.Unit> itemClickListener) {
        onMutation();
        this.itemClickListener_Function2 = itemClickListener;
        return this;
    }
}
