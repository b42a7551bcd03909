/*
 * Describes a full-width list row backed by a BookListLiteItem view that is built in code rather
 * than from a layout resource, for use in an Epoxy controller. Callers set book, recommend and
 * sensorData through the chained setters, each of which goes through onMutation and marks a bit in
 * assignedFields, and addTo rejects the model if any of the three was never set. Epoxy then copies
 * the fields onto the view in bind, or only the changed ones when a previous model is supplied,
 * and handlePostBind asks the view to render. Visibility callbacks forward impression changes to
 * the two Function2 listeners held by the view, and unbind detaches the listeners before the view
 * is reused.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.ui.home.ItemSensorData;

import java.util.BitSet;

import kotlin.jvm.functions.Function2;

import listener.BookClickListener;
import app.model.Book;
import app.model.StoreRecommend;

/** Epoxy model that binds a {@link BookListLiteItem} view. */
public final class BookListLiteItemModel extends EpoxyModel implements GeneratedModel {
    public Book book;
    public StoreRecommend recommend;
    public ItemSensorData sensorData;
    /**
     * Records which required setters have run: bit 1 for book, bit 2 for recommend and bit 3 for
     * sensorData. No other bit is set or read here, and a setter marks its bit even when it is
     * passed null.
     */
    public final BitSet assignedFields = new BitSet(7);
    /**
     * Takes part in equals and hashCode, so a new value makes Epoxy treat the model as changed,
     * but no bind path copies it onto the view.
     */
    public int realPos = 0;
    /**
     * The three callbacks are compared only by whether they are null, in equals, hashCode and the
     * diffing bind.
     */
    public Function2 visibleChangeListener = null;
    public Function2 fullVisibleChangeListener = null;
    public BookClickListener listener = null;

    // Called before binding: the model must not have changed since it was added.
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        BookListLiteItem bookListLiteItem = (BookListLiteItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Base registration and debug validation run first, then the required fields are checked in
     * the order book, sensorData, recommend. When several are missing, the message names the first
     * of these; e.g. a model with only recommend set fails with the book message.
     */
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.assignedFields.get(1)) {
            throw new IllegalStateException("A value is required for book");
        } else if (!this.assignedFields.get(3)) {
            throw new IllegalStateException("A value is required for sensorData");
        } else if (!this.assignedFields.get(2)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    // Called after binding: checks the model was not changed during the bind, then fills the view.
    public final void handlePostBind(Object obj, int position) {
        BookListLiteItem bookListLiteItem = (BookListLiteItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // bindData runs after bind has placed book, recommend, sensorData and the listeners on the
        // view, so it renders from this model's values.
        bookListLiteItem.bindData();
    }

    /**
     * Full bind, used for a fresh view or when the previous model has another type; every field is
     * written to the view, nulls included.
     */
    public void bind(Object obj) {
        BookListLiteItem bookListLiteItem = (BookListLiteItem) obj;
        bookListLiteItem.setVisibleChangeListener(this.visibleChangeListener);
        bookListLiteItem.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        bookListLiteItem.book = this.book;
        bookListLiteItem.sensorData = this.sensorData;
        bookListLiteItem.setListener(this.listener);
        bookListLiteItem.recommend = this.recommend;
    }

    public final View buildView(ViewGroup viewGroup) {
        View bookListLiteItem = new BookListLiteItem(viewGroup.getContext());
        // Width MATCH_PARENT (-1) and height WRAP_CONTENT (-2), so each row spans its parent and
        // sizes to its content.
        bookListLiteItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return bookListLiteItem;
    }

    public final BookListLiteItemModel book(Book book) {
        this.assignedFields.set(1);
        // onMutation runs before the write so that Epoxy can reject a change made after the model
        // was added to a controller.
        onMutation();
        this.book = book;
        return this;
    }

    /**
     * This listener setter leaves assignedFields untouched, and so do the other listener setters,
     * so the listener is optional.
     */
    public final BookListLiteItemModel fullVisibleChangeListener(Function2<Boolean, ItemSensorData, kotlin.Unit> fullVisibleChangeListener) {
        onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
        return this;
    }

    public final BookListLiteItemModel withStringId(String id) {
        super.id(id);
        return this;
    }

    /**
     * Besides the base-class check, equality covers realPos, book, recommend and sensorData by
     * value and the three listeners only by null-ness. Two models holding different non-null
     * lambdas are therefore equal, and Epoxy sees no change when only a listener instance is
     * replaced.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookListLiteItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BookListLiteItemModel bookListLiteItemModel = (BookListLiteItemModel) obj;
        bookListLiteItemModel.getClass();
        if (this.realPos != bookListLiteItemModel.realPos) {
            return false;
        }
        Book book = this.book;
        if (book == null ? bookListLiteItemModel.book != null : !book.equals(bookListLiteItemModel.book)) {
            return false;
        }
        StoreRecommend storeRecommend = this.recommend;
        if (storeRecommend == null ? bookListLiteItemModel.recommend != null : !storeRecommend.equals(bookListLiteItemModel.recommend)) {
            return false;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData == null ? bookListLiteItemModel.sensorData != null : !itemSensorData.equals(bookListLiteItemModel.sensorData)) {
            return false;
        }
        if ((this.visibleChangeListener == null) != (bookListLiteItemModel.visibleChangeListener == null)) {
            return false;
        }
        if ((this.fullVisibleChangeListener == null) != (bookListLiteItemModel.fullVisibleChangeListener == null)) {
            return false;
        }
        if ((this.listener == null) != (bookListLiteItemModel.listener == null)) {
            return false;
        }
        return true;
    }

    public final BookListLiteItemModel listener(BookClickListener bookClickListener) {
        onMutation();
        this.listener = bookClickListener;
        return this;
    }

    /**
     * Optional; it starts at 0 and reset returns it to 0.
     */
    public final BookListLiteItemModel realPos(int realPos) {
        onMutation();
        this.realPos = realPos;
        return this;
    }

    /**
     * Views come from buildView, so there is no layout resource to return.
     */
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public final BookListLiteItemModel recommend(StoreRecommend storeRecommend) {
        this.assignedFields.set(2);
        onMutation();
        this.recommend = storeRecommend;
        return this;
    }

    public int hashCode() {
        // Starts from the base hash times 28629151 (31^5) and folds in each field with the
        // multiplier 31; each listener adds 1 when set and 0 when null, which matches equals.
        // Example: with a base hash of 0, realPos 1 and every other field null, the steps give 31,
        // 961, 29791, 923521 and 28629151, and the result is 887503681, or 31^6. Int overflow
        // wraps.
        int realPosHash = (super.hashCode() * 28629151 + this.realPos) * 31;
        Book book = this.book;
        int bookHash = (realPosHash + (book != null ? book.hashCode() : 0)) * 31;
        StoreRecommend storeRecommend = this.recommend;
        int recommendHash = (bookHash + (storeRecommend != null ? storeRecommend.hashCode() : 0)) * 31;
        ItemSensorData itemSensorData = this.sensorData;
        int sensorDataHash = (recommendHash + (itemSensorData != null ? itemSensorData.hashCode() : 0)) * 31;
        int visibleHash = (sensorDataHash + (this.visibleChangeListener != null ? 1 : 0)) * 31;
        int fullVisibleHash = (visibleHash + (this.fullVisibleChangeListener != null ? 1 : 0)) * 31;
        return fullVisibleHash + (this.listener != null ? 1 : 0);
    }

    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    public final BookListLiteItemModel sensorData(ItemSensorData itemSensorData) {
        // Marks bit 3, the last of the three fields that addTo requires.
        this.assignedFields.set(3);
        onMutation();
        this.sensorData = itemSensorData;
        return this;
    }

    public EpoxyModel id(Number[] numbers) {
        super.id(numbers);
        return this;
    }

    public final BookListLiteItemModel spanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    public final BookListLiteItemModel visibleChangeListener(Function2<Boolean, ItemSensorData, kotlin.Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    /**
     * Diffing bind: when the previous model has this type, only values that differ are written, so
     * an unchanged book or sensorData is not reassigned.
     */
    public final void bind(Object obj, EpoxyModel epoxyModel) {
        BookListLiteItem bookListLiteItem = (BookListLiteItem) obj;
        // A previous model of another type gives nothing to compare against, so every field is
        // bound.
        if (!(epoxyModel instanceof BookListLiteItemModel)) {
            bind(bookListLiteItem);
            return;
        }
        BookListLiteItemModel bookListLiteItemModel = (BookListLiteItemModel) epoxyModel;
        Function2 visibleChangeListener = this.visibleChangeListener;
        // A listener is set again only when one side is null and the other is not; if one non-null
        // listener replaces another, the view keeps the earlier one through this path.
        if ((visibleChangeListener == null) != (bookListLiteItemModel.visibleChangeListener == null)) {
            bookListLiteItem.setVisibleChangeListener(visibleChangeListener);
        }
        Function2 fullVisibleChangeListener = this.fullVisibleChangeListener;
        if ((fullVisibleChangeListener == null) != (bookListLiteItemModel.fullVisibleChangeListener == null)) {
            bookListLiteItem.setFullVisibleChangeListener(fullVisibleChangeListener);
        }
        Book book = this.book;
        // Book, sensorData and recommend are compared with equals, and a null counts as a change
        // only when the other side is non-null.
        if (book != null ? !book.equals(bookListLiteItemModel.book) : bookListLiteItemModel.book != null) {
            bookListLiteItem.book = this.book;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData != null ? !itemSensorData.equals(bookListLiteItemModel.sensorData) : bookListLiteItemModel.sensorData != null) {
            bookListLiteItem.sensorData = this.sensorData;
        }
        BookClickListener bookClickListener = this.listener;
        if ((bookClickListener == null) != (bookListLiteItemModel.listener == null)) {
            bookListLiteItem.setListener(bookClickListener);
        }
        StoreRecommend storeRecommend = this.recommend;
        if (storeRecommend != null ? !storeRecommend.equals(bookListLiteItemModel.recommend) : bookListLiteItemModel.recommend != null) {
            bookListLiteItem.recommend = this.recommend;
        }
        // This branch writes nothing to the view, so a realPos change affects equality but not the
        // bound view.
        if (this.realPos != bookListLiteItemModel.realPos) {
            bookListLiteItem.getClass();
        }
    }

    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public BookListLiteItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Reads the view's book name and id, then passes the visible fractions and pixel sizes to the
     * base class; if getBook() returns null, the field read throws NullPointerException.
     */
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        BookListLiteItem bookListLiteItem = (BookListLiteItem) obj;
        String name = bookListLiteItem.getBook().name;
        int id = bookListLiteItem.getBook().id;
        System.identityHashCode(bookListLiteItem);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, bookListLiteItem);
    }

    /**
     * States 3 and 4 call the full-visibility listener with false and true, and states 5 and 6
     * call the visible listener with true and false. States 0 to 2 call no listener. Each call
     * passes the view's sensorData, and the listeners are read from the view, so they are the ones
     * bind last set.
     */
    public final void onVisibilityStateChanged(int visibilityState, Object obj) {
        BookListLiteItem bookListLiteItem = (BookListLiteItem) obj;
        switch (visibilityState) {
            case 0: {
                String name = bookListLiteItem.getBook().name;
                int id = bookListLiteItem.getBook().id;
                break;
            }
            case 1: {
                String name = bookListLiteItem.getBook().name;
                int id = bookListLiteItem.getBook().id;
                break;
            }
            case 2: {
                String name = bookListLiteItem.getBook().name;
                int id = bookListLiteItem.getBook().id;
                break;
            }
            case 3: {
                Function2 fullVisibleChangeListener = bookListLiteItem.getFullVisibleChangeListener();
                if (fullVisibleChangeListener != null) {
                    fullVisibleChangeListener.invoke(Boolean.FALSE, bookListLiteItem.getSensorData());
                }
                String name = bookListLiteItem.getBook().name;
                int id = bookListLiteItem.getBook().id;
                break;
            }
            case 4: {
                Function2 fullVisibleChangeListener = bookListLiteItem.getFullVisibleChangeListener();
                if (fullVisibleChangeListener != null) {
                    fullVisibleChangeListener.invoke(Boolean.TRUE, bookListLiteItem.getSensorData());
                }
                String name = bookListLiteItem.getBook().name;
                int id = bookListLiteItem.getBook().id;
                break;
            }
            case 5: {
                Function2 visibleChangeListener = bookListLiteItem.getVisibleChangeListener();
                if (visibleChangeListener != null) {
                    visibleChangeListener.invoke(Boolean.TRUE, bookListLiteItem.getSensorData());
                }
                String name = bookListLiteItem.getBook().name;
                int id = bookListLiteItem.getBook().id;
                break;
            }
            case 6: {
                Function2 visibleChangeListener = bookListLiteItem.getVisibleChangeListener();
                if (visibleChangeListener != null) {
                    visibleChangeListener.invoke(Boolean.FALSE, bookListLiteItem.getSensorData());
                }
                String name = bookListLiteItem.getBook().name;
                int id = bookListLiteItem.getBook().id;
                break;
            }
            // Any other state value skips the book reads and goes straight to the base handler.
            default: {
                bookListLiteItem.getClass();
                break;
            }
        }
        // The base handler runs for every state, after any listener call.
        super.onVisibilityStateChanged(visibilityState, bookListLiteItem);
    }

    /**
     * Clears every assigned bit, so book, recommend and sensorData must be set again before addTo
     * accepts the model.
     */
    public EpoxyModel reset() {
        this.assignedFields.clear();
        this.realPos = 0;
        this.book = null;
        this.recommend = null;
        this.sensorData = null;
        this.visibleChangeListener = null;
        this.fullVisibleChangeListener = null;
        this.listener = null;
        super.reset();
        return this;
    }

    public EpoxyModel show() {
        super.show();
        return this;
    }

    public EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Prints realPos, book, recommend and sensorData followed by the base class text; the
     * listeners are left out.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("BookListLiteItemModel_{realPos_Int=");
        sb.append(this.realPos);
        sb.append(", book_Book=");
        sb.append(this.book);
        sb.append(", recommend_StoreRecommend=");
        sb.append(this.recommend);
        sb.append(", sensorData_ItemSensorData=");
        sb.append(this.sensorData);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    /**
     * The row always takes the whole span count; e.g. in a grid of 3 spans, it uses all 3.
     */
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Base unbind runs first, then the three listeners are cleared so the reused view holds no
     * callbacks from this model. Book, recommend and sensorData stay on the view until the next
     * bind.
     */
    public final void unbind(Object obj) {
        BookListLiteItem bookListLiteItem = (BookListLiteItem) obj;
        super.unbind(bookListLiteItem);
        bookListLiteItem.setVisibleChangeListener(null);
        bookListLiteItem.setFullVisibleChangeListener(null);
        bookListLiteItem.setListener(null);
    }

    public final int getViewType() {
        return 0;
    }

    public final BookListLiteItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
