/*
 * Epoxy model that builds a BookChannelFreeItem view in code and moves a book, its sensor data, a
 * store recommendation and two optional listeners onto it. Callers fill it through the chained
 * setters at the end of the class. Each of book, sensorData and recommend marks a bit in
 * requiredFlags, and addTo throws unless all three bits are set. On bind the fields are copied to
 * the view; the diffing overload copies only the fields that differ from the previously bound
 * model, and handlePostBind then tells the view to render. Visibility states 5 and 6 are forwarded
 * to the view's visible-change listener as true and false.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import listener.BookClickListener;
import app.model.Book;
import app.model.StoreRecommend;
import com.velnolor.app.ui.home.ItemSensorData;

import java.util.BitSet;

import kotlin.jvm.functions.Function2;

public final class BookChannelFreeItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Bits 1, 2 and 3 record that the sensorData, book and recommend setters were called.
     * Assigning the public fields directly does not set them. The set is sized for 6 bits, but
     * only these three indices are read or written here.
     */
    public final BitSet requiredFlags = new BitSet(6);
    public ItemSensorData sensorData;
    public Book book;
    public StoreRecommend recommend;
    public BookClickListener listener = null;
    /**
     * Called with a Boolean (true for visibility state 5, false for state 6) and the view's sensor
     * data; null means no callback.
     */
    public Function2 visibleChangeListener = null;

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        // Epoxy base-class check that fails if a setter, which calls onMutation, ran after the
        // model was added to a controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Records the model's state at add time so the pre- and post-bind checks can detect later
        // mutation.
        addWithDebugValidation(epoxyController);
        BitSet bitSet = this.requiredFlags;
        // The checks run after the model has already been added, in the order book, sensorData,
        // recommend, so only the first missing value is reported. For example, a model with only
        // book set fails with the sensorData message.
        if (!bitSet.get(2)) {
            throw new IllegalStateException("A value is required for book");
        } else if (!bitSet.get(1)) {
            throw new IllegalStateException("A value is required for sensorData");
        } else if (!bitSet.get(3)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // bindData runs after bind has copied every field, so the view renders from complete data
        // on both the full and the diffing bind path.
        bookChannelFreeItem.bindData();
    }

    @Override
    public final void bind(Object obj) {
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) obj;
        // Full bind pushes every field, nulls included. Listeners go through the view's setters,
        // while the data fields are assigned directly.
        bookChannelFreeItem.setVisibleChangeListener(this.visibleChangeListener);
        bookChannelFreeItem.book = this.book;
        bookChannelFreeItem.sensorData = this.sensorData;
        bookChannelFreeItem.setListener(this.listener);
        bookChannelFreeItem.recommend = this.recommend;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        BookChannelFreeItem bookChannelFreeItem = new BookChannelFreeItem(viewGroup.getContext());
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the view sizes itself in both directions.
        bookChannelFreeItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return bookChannelFreeItem;
    }

    public final BookChannelFreeItemModel withId(String str) {
        super.id(str);
        return this;
    }

    /**
     * Data fields are compared with equals, and two nulls count as equal. Listeners are compared
     * only by whether they are null, so replacing one non-null listener with another leaves the
     * models equal.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookChannelFreeItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BookChannelFreeItemModel bookChannelFreeItemModel = (BookChannelFreeItemModel) obj;
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData == null ? bookChannelFreeItemModel.sensorData != null : !itemSensorData.equals(bookChannelFreeItemModel.sensorData)) {
            return false;
        }
        Book book = this.book;
        if (book == null ? bookChannelFreeItemModel.book != null : !book.equals(bookChannelFreeItemModel.book)) {
            return false;
        }
        StoreRecommend storeRecommend = this.recommend;
        if (storeRecommend == null ? bookChannelFreeItemModel.recommend != null : !storeRecommend.equals(bookChannelFreeItemModel.recommend)) {
            return false;
        }
        return (this.listener == null) == (bookChannelFreeItemModel.listener == null) && (this.visibleChangeListener == null) == (bookChannelFreeItemModel.visibleChangeListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public final int getSpanSize(int i, int i2, int i3) {
        // The first argument is the total span count, and returning it makes the item fill a whole
        // grid row.
        return i;
    }

    public final int getViewType() {
        return 0;
    }

    /**
     * Asks Epoxy to save and restore this view's state when it is recycled.
     */
    public final boolean shouldSaveViewState() {
        return true;
    }

    public final int hashCode() {
        // Fields are mixed in the same order as equals, and listeners add only 1 or 0 for non-null
        // or null, so models that are equal hash equally. With every field null the result is
        // super.hashCode() * 887503681 * 31^4, with int overflow wrapping.
        int m = super.hashCode() * 887503681;
        ItemSensorData itemSensorData = this.sensorData;
        int hashCode = itemSensorData != null ? itemSensorData.hashCode() : 0;

        int i = (m + hashCode) * 31;
        Book book = this.book;
        int hashCode2 = book != null ? book.hashCode() : 0;
        int i2 = (i + hashCode2) * 31;
        StoreRecommend storeRecommend = this.recommend;
        return ((((i2 + (storeRecommend != null ? storeRecommend.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0)) * 31) + (this.visibleChangeListener != null ? 1 : 0);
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

    public final EpoxyModel layout(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) obj;
        String str = String.valueOf(bookChannelFreeItem.getBook().id);
        System.identityHashCode(bookChannelFreeItem);
        super.onVisibilityChanged(f, f2, i, i2, bookChannelFreeItem);
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) obj;
        // States 5 and 6 call the view's visible-change listener. The other cases only read the
        // book id. Every case then reaches the base-class call below.
        switch (i) {
            case 0:
                String str = String.valueOf(bookChannelFreeItem.getBook().id);
                break;
            case 1:
                String str2 = String.valueOf(bookChannelFreeItem.getBook().id);
                break;
            case 2:
                String str3 = String.valueOf(bookChannelFreeItem.getBook().id);
                break;
            case 3:
                String str4 = String.valueOf(bookChannelFreeItem.getBook().id);
                break;
            case 4:
                String str5 = String.valueOf(bookChannelFreeItem.getBook().id);
                break;
            case 5:
                Function2 function2 = bookChannelFreeItem.getVisibleChangeListener();
                if (function2 != null) {
                    function2.invoke(Boolean.TRUE, bookChannelFreeItem.getSensorData());
                }
                String str6 = String.valueOf(bookChannelFreeItem.getBook().id);
                break;
            case 6:
                Function2 function22 = bookChannelFreeItem.getVisibleChangeListener();
                if (function22 != null) {
                    function22.invoke(Boolean.FALSE, bookChannelFreeItem.getSensorData());
                }
                String str7 = String.valueOf(bookChannelFreeItem.getBook().id);
                break;
            default:
                bookChannelFreeItem.getClass();
                break;
        }
        super.onVisibilityStateChanged(i, bookChannelFreeItem);
    }

    public final EpoxyModel reset() {
        // Clearing the bits means book, sensorData and recommend must be set again before the next
        // addTo.
        this.requiredFlags.clear();
        this.sensorData = null;
        this.book = null;
        this.recommend = null;
        this.listener = null;
        this.visibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback c0Var) {
        super.spanSizeOverride(c0Var);
        return this;
    }

    public final String toString() {
        return "BookChannelFreeItemModel_{realPos_Int=0, sensorData_ItemSensorData=" + this.sensorData + ", book_Book=" + this.book + ", recommend_StoreRecommend=" + this.recommend + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) obj;
        super.unbind(bookChannelFreeItem);
        // Listeners are detached so the recycled view holds no reference to this model's
        // callbacks. The data fields stay on the view until the next bind overwrites them.
        bookChannelFreeItem.setListener(null);
        bookChannelFreeItem.setVisibleChangeListener(null);
    }

    /**
     * epoxyModel is the model last bound to this view. If it is a different type, every field is
     * copied as in the full bind. Otherwise each field is copied only when it differs; for
     * example, the same book with a new recommend copies only recommend.
     */
    public final void bind(Object obj, EpoxyModel epoxyModel) {
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) obj;
        if (!(epoxyModel instanceof BookChannelFreeItemModel)) {
            bookChannelFreeItem.setVisibleChangeListener(this.visibleChangeListener);
            bookChannelFreeItem.book = this.book;
            bookChannelFreeItem.sensorData = this.sensorData;
            bookChannelFreeItem.setListener(this.listener);
            bookChannelFreeItem.recommend = this.recommend;
            return;
        }
        BookChannelFreeItemModel bookChannelFreeItemModel = (BookChannelFreeItemModel) epoxyModel;
        // Listeners are replaced only when their nullness changes, which matches how equals
        // compares them.
        if ((this.visibleChangeListener == null) != (bookChannelFreeItemModel.visibleChangeListener == null)) {
            bookChannelFreeItem.setVisibleChangeListener(this.visibleChangeListener);
        }
        Book book = this.book;
        if (book != null ? !book.equals(bookChannelFreeItemModel.book) : bookChannelFreeItemModel.book != null) {
            bookChannelFreeItem.book = this.book;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData != null ? !itemSensorData.equals(bookChannelFreeItemModel.sensorData) : bookChannelFreeItemModel.sensorData != null) {
            bookChannelFreeItem.sensorData = this.sensorData;
        }
        if ((this.listener == null) != (bookChannelFreeItemModel.listener == null)) {
            bookChannelFreeItem.setListener(this.listener);
        }
        StoreRecommend storeRecommend = this.recommend;
        StoreRecommend storeRecommend2 = bookChannelFreeItemModel.recommend;
        if (storeRecommend != null ? !storeRecommend.equals(storeRecommend2) : storeRecommend2 != null) {
            bookChannelFreeItem.recommend = this.recommend;
        }
    }

    @Override
    public final EpoxyModel id(Number... numberArr) {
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
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    // The setters the home controller's carousel calls; each required one sets its bit (see
    // requiredFlags).
    public final BookChannelFreeItemModel id(String key) {
        super.id(key);
        return this;
    }

    /**
     * A null argument still sets the bit, so book(null) passes the addTo check. onMutation runs
     * before the assignment, so a change made after addTo is caught by the bind-time validation.
     */
    public final BookChannelFreeItemModel book(Book book) {
        this.requiredFlags.set(2);
        onMutation();
        this.book = book;
        return this;
    }

    public final BookChannelFreeItemModel sensorData(ItemSensorData sensorData) {
        this.requiredFlags.set(1);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    public final BookChannelFreeItemModel recommend(StoreRecommend recommend) {
        this.requiredFlags.set(3);
        onMutation();
        this.recommend = recommend;
        return this;
    }

    /**
     * The listener setters leave requiredFlags untouched because both listeners are optional.
     */
    public final BookChannelFreeItemModel listener(BookClickListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final BookChannelFreeItemModel visibleChangeListener(Function2 visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }
}
