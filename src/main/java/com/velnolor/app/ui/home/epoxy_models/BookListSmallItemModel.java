/*
 * Describes a full-width list row backed by a BookListSmallItem view created in code, for use in
 * an Epoxy controller. The chained setters record values through onMutation, and the setters for
 * book, recommend and sensorData also flag bits in assignedFields, which addTo checks so that none
 * of the three can be left unset. Binding copies the fields to the view, either all at once or
 * only those that differ from a previous model of this type, and handlePostBind then has the view
 * render. Visibility state changes are passed to the view's visible and full-visibility listeners
 * with its sensorData, and unbind removes the listeners before reuse.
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

/** Epoxy model that binds a {@link BookListSmallItem} view. */
public final class BookListSmallItemModel extends EpoxyModel implements GeneratedModel {
    public Book book;
    public StoreRecommend recommend;
    public ItemSensorData sensorData;
    /**
     * Bit 1 marks book, bit 2 recommend and bit 3 sensorData as set; only these three bits are
     * used, and a setter flags its bit even when passed null.
     */
    public final BitSet assignedFields = new BitSet(7);
    /**
     * Counts in equals and hashCode, so changing it marks the model as changed, yet neither bind
     * method hands it to the view.
     */
    public int realPos = 0;
    /**
     * Each of the three callbacks matters to equality, hashing and diffing only through whether it
     * is null.
     */
    public Function2 visibleChangeListener = null;
    public Function2 fullVisibleChangeListener = null;
    public BookClickListener listener = null;

    // Called before binding: the model must not have changed since it was added.
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        BookListSmallItem bookListSmallItem = (BookListSmallItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * After base registration and debug validation, the required fields are checked in the order
     * book, sensorData, recommend, and the first missing one is named; e.g. a model with book and
     * recommend but no sensorData fails with the sensorData message.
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
        BookListSmallItem bookListSmallItem = (BookListSmallItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called once bind has put every value on the view, so rendering uses this model's data.
        bookListSmallItem.bindData();
    }

    /**
     * Writes every field to the view unconditionally, including nulls; used for a new view or when
     * the previous model has another type.
     */
    public void bind(Object obj) {
        BookListSmallItem bookListSmallItem = (BookListSmallItem) obj;
        bookListSmallItem.setVisibleChangeListener(this.visibleChangeListener);
        bookListSmallItem.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        bookListSmallItem.book = this.book;
        bookListSmallItem.sensorData = this.sensorData;
        bookListSmallItem.setListener(this.listener);
        bookListSmallItem.recommend = this.recommend;
    }

    public final View buildView(ViewGroup viewGroup) {
        View bookListSmallItem = new BookListSmallItem(viewGroup.getContext());
        // MATCH_PARENT (-1) by WRAP_CONTENT (-2): the row fills its parent's width and takes its
        // content's height.
        bookListSmallItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return bookListSmallItem;
    }

    public final BookListSmallItemModel book(Book book) {
        this.assignedFields.set(1);
        // onMutation comes before the assignment so that Epoxy can refuse edits to a model already
        // added to a controller.
        onMutation();
        this.book = book;
        return this;
    }

    /**
     * Listener setters leave assignedFields alone, so every listener may stay null.
     */
    public final BookListSmallItemModel fullVisibleChangeListener(Function2<Boolean, ItemSensorData, kotlin.Unit> fullVisibleChangeListener) {
        onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
        return this;
    }

    public final BookListSmallItemModel withStringId(String id) {
        super.id(id);
        return this;
    }

    /**
     * After the base-class check, realPos, book, recommend and sensorData are compared by value,
     * but the listeners only by null-ness. A model whose only difference is a new non-null lambda
     * counts as equal, so Epoxy does not rebind for it.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookListSmallItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BookListSmallItemModel bookListSmallItemModel = (BookListSmallItemModel) obj;
        bookListSmallItemModel.getClass();
        if (this.realPos != bookListSmallItemModel.realPos) {
            return false;
        }
        Book book = this.book;
        if (book == null ? bookListSmallItemModel.book != null : !book.equals(bookListSmallItemModel.book)) {
            return false;
        }
        StoreRecommend storeRecommend = this.recommend;
        if (storeRecommend == null ? bookListSmallItemModel.recommend != null : !storeRecommend.equals(bookListSmallItemModel.recommend)) {
            return false;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData == null ? bookListSmallItemModel.sensorData != null : !itemSensorData.equals(bookListSmallItemModel.sensorData)) {
            return false;
        }
        if ((this.visibleChangeListener == null) != (bookListSmallItemModel.visibleChangeListener == null)) {
            return false;
        }
        if ((this.fullVisibleChangeListener == null) != (bookListSmallItemModel.fullVisibleChangeListener == null)) {
            return false;
        }
        if ((this.listener == null) != (bookListSmallItemModel.listener == null)) {
            return false;
        }
        return true;
    }

    public final BookListSmallItemModel listener(BookClickListener bookClickListener) {
        onMutation();
        this.listener = bookClickListener;
        return this;
    }

    /**
     * Not required; the default and the value after reset are both 0.
     */
    public final BookListSmallItemModel realPos(int realPos) {
        onMutation();
        this.realPos = realPos;
        return this;
    }

    /**
     * There is no layout resource, because buildView constructs the view.
     */
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public final BookListSmallItemModel recommend(StoreRecommend storeRecommend) {
        this.assignedFields.set(2);
        onMutation();
        this.recommend = storeRecommend;
        return this;
    }

    public int hashCode() {
        // The base hash times 28629151 (31^5) is the seed, and each field is added and multiplied
        // by 31; the listeners add 1 if set, else 0, in line with equals. With a base hash of 0,
        // realPos 1 and everything else null, the running values are 31, 961, 29791, 923521 and
        // 28629151, ending at 887503681 (31^6). Overflow wraps.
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

    public final BookListSmallItemModel sensorData(ItemSensorData itemSensorData) {
        // Marks bit 3, which addTo requires alongside bits 1 and 2.
        this.assignedFields.set(3);
        onMutation();
        this.sensorData = itemSensorData;
        return this;
    }

    public EpoxyModel id(Number[] numbers) {
        super.id(numbers);
        return this;
    }

    public final BookListSmallItemModel spanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    public final BookListSmallItemModel visibleChangeListener(Function2<Boolean, ItemSensorData, kotlin.Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    /**
     * Given a previous model of this type, only the differing values are written to the view, so
     * unchanged data is not reassigned.
     */
    public final void bind(Object obj, EpoxyModel epoxyModel) {
        BookListSmallItem bookListSmallItem = (BookListSmallItem) obj;
        // Without a comparable previous model, every field is bound.
        if (!(epoxyModel instanceof BookListSmallItemModel)) {
            bind(bookListSmallItem);
            return;
        }
        BookListSmallItemModel bookListSmallItemModel = (BookListSmallItemModel) epoxyModel;
        Function2 visibleChangeListener = this.visibleChangeListener;
        // A listener is pushed again only when its null-ness differs from the previous model's;
        // swapping one non-null listener for another leaves the earlier one on the view through
        // this path.
        if ((visibleChangeListener == null) != (bookListSmallItemModel.visibleChangeListener == null)) {
            bookListSmallItem.setVisibleChangeListener(visibleChangeListener);
        }
        Function2 fullVisibleChangeListener = this.fullVisibleChangeListener;
        if ((fullVisibleChangeListener == null) != (bookListSmallItemModel.fullVisibleChangeListener == null)) {
            bookListSmallItem.setFullVisibleChangeListener(fullVisibleChangeListener);
        }
        Book book = this.book;
        // Book, sensorData and recommend differ when equals fails, or when exactly one side is
        // null.
        if (book != null ? !book.equals(bookListSmallItemModel.book) : bookListSmallItemModel.book != null) {
            bookListSmallItem.book = this.book;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData != null ? !itemSensorData.equals(bookListSmallItemModel.sensorData) : bookListSmallItemModel.sensorData != null) {
            bookListSmallItem.sensorData = this.sensorData;
        }
        BookClickListener bookClickListener = this.listener;
        if ((bookClickListener == null) != (bookListSmallItemModel.listener == null)) {
            bookListSmallItem.setListener(bookClickListener);
        }
        StoreRecommend storeRecommend = this.recommend;
        if (storeRecommend != null ? !storeRecommend.equals(bookListSmallItemModel.recommend) : bookListSmallItemModel.recommend != null) {
            bookListSmallItem.recommend = this.recommend;
        }
        // Nothing is written in this branch, so a realPos change alters equality but not the bound
        // view.
        if (this.realPos != bookListSmallItemModel.realPos) {
            bookListSmallItem.getClass();
        }
    }

    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public BookListSmallItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Reads the view's book name and id, then hands the visibility fractions and pixel sizes to
     * the base class; a null from getBook() makes the field read throw NullPointerException.
     */
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        BookListSmallItem bookListSmallItem = (BookListSmallItem) obj;
        String name = bookListSmallItem.getBook().name;
        int id = bookListSmallItem.getBook().id;
        System.identityHashCode(bookListSmallItem);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, bookListSmallItem);
    }

    /**
     * States 3 and 4 call the full-visibility listener with false and true, and states 5 and 6
     * call the visible listener with true and false; states 0 to 2 call no listener. Each call
     * carries the view's sensorData, and the listeners are taken from the view as bind last set
     * them.
     */
    public final void onVisibilityStateChanged(int visibilityState, Object obj) {
        BookListSmallItem bookListSmallItem = (BookListSmallItem) obj;
        switch (visibilityState) {
            case 0: {
                String name = bookListSmallItem.getBook().name;
                int id = bookListSmallItem.getBook().id;
                break;
            }
            case 1: {
                String name = bookListSmallItem.getBook().name;
                int id = bookListSmallItem.getBook().id;
                break;
            }
            case 2: {
                String name = bookListSmallItem.getBook().name;
                int id = bookListSmallItem.getBook().id;
                break;
            }
            case 3: {
                Function2 fullVisibleChangeListener = bookListSmallItem.getFullVisibleChangeListener();
                if (fullVisibleChangeListener != null) {
                    fullVisibleChangeListener.invoke(Boolean.FALSE, bookListSmallItem.getSensorData());
                }
                String name = bookListSmallItem.getBook().name;
                int id = bookListSmallItem.getBook().id;
                break;
            }
            case 4: {
                Function2 fullVisibleChangeListener = bookListSmallItem.getFullVisibleChangeListener();
                if (fullVisibleChangeListener != null) {
                    fullVisibleChangeListener.invoke(Boolean.TRUE, bookListSmallItem.getSensorData());
                }
                String name = bookListSmallItem.getBook().name;
                int id = bookListSmallItem.getBook().id;
                break;
            }
            case 5: {
                Function2 visibleChangeListener = bookListSmallItem.getVisibleChangeListener();
                if (visibleChangeListener != null) {
                    visibleChangeListener.invoke(Boolean.TRUE, bookListSmallItem.getSensorData());
                }
                String name = bookListSmallItem.getBook().name;
                int id = bookListSmallItem.getBook().id;
                break;
            }
            case 6: {
                Function2 visibleChangeListener = bookListSmallItem.getVisibleChangeListener();
                if (visibleChangeListener != null) {
                    visibleChangeListener.invoke(Boolean.FALSE, bookListSmallItem.getSensorData());
                }
                String name = bookListSmallItem.getBook().name;
                int id = bookListSmallItem.getBook().id;
                break;
            }
            // Unlisted states skip the book reads and go on to the base handler.
            default: {
                bookListSmallItem.getClass();
                break;
            }
        }
        // The base handler runs for every state value, after any listener.
        super.onVisibilityStateChanged(visibilityState, bookListSmallItem);
    }

    /**
     * Clearing the bits means book, recommend and sensorData must be set again before addTo will
     * accept the model.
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
     * The text covers realPos, book, recommend and sensorData, then the base class string; the
     * listeners are not printed.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("BookListSmallItemModel_{realPos_Int=");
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
     * Returns the full span count, so the row fills a grid line; with 4 spans it takes 4.
     */
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * After base unbind, the listeners are set to null so the reused view keeps no callbacks from
     * this model, while book, recommend and sensorData remain until the next bind.
     */
    public final void unbind(Object obj) {
        BookListSmallItem bookListSmallItem = (BookListSmallItem) obj;
        super.unbind(bookListSmallItem);
        bookListSmallItem.setVisibleChangeListener(null);
        bookListSmallItem.setFullVisibleChangeListener(null);
        bookListSmallItem.setListener(null);
    }

    public final int getViewType() {
        return 0;
    }

    public final BookListSmallItemModel id(CharSequence key) {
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
