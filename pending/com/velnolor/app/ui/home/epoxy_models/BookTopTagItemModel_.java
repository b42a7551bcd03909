/*
 * Epoxy model for a BookTopTagItem view, which it builds in code rather than from a layout
 * resource. It carries a book, a recommendation, sensor data, a position and two callbacks.
 * Setters call onMutation, and book, recommend and sensorData also set a bit in requiredFields;
 * addTo refuses the model unless all three bits are set. At bind time the values are copied onto
 * the view, either all at once or, against a previous model of this type, only where they differ.
 * handlePostBind then calls afterPropsSet, unbind clears both callbacks from the view, and reset
 * returns every field to its default.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.velnolor.app.ui.feedback.detail.IndexedFunction;
import com.velnolor.app.ui.home.ItemSensorData;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import search.SearchBook;
import app.model.StoreRecommend;

public final class BookTopTagItemModel_ extends EpoxyModel implements GeneratedModel {

    /**
     * Set through book(...), which sets bit 1 of requiredFields; equals, hashCode and the diffing
     * bind compare it with equals().
     */
    public SearchBook book;
    /**
     * Set through recommend(...), which sets bit 2 of requiredFields.
     */
    public StoreRecommend recommend;
    /**
     * Set through sensorData(...), which sets bit 3 of requiredFields.
     */
    public ItemSensorData sensorData;
    /**
     * Only bits 1, 2 and 3 are set or read in this class, and reset() clears them all; bits 0, 4
     * and 5 are never touched.
     */
    public final BitSet requiredFields = new BitSet(6);
    /**
     * Takes part in equals and hashCode, so a change counts as a model change, but neither bind
     * method copies it onto the view.
     */
    public int realPos = 0;
    /**
     * The view calls this with true or false as it becomes visible or hidden. Only whether it is
     * null takes part in equals, hashCode and the diffing bind.
     */
    public Function1 visibleChangeListener = null;
    /**
     * Handed to the view through setListener; like visibleChangeListener, it is compared only by
     * whether it is null.
     */
    public Function2 listener = null;

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        BookTopTagItem bookTopTagItem = (BookTopTagItem) obj;
        // This is Epoxy's debug check that the model was not changed after it was added, and the
        // message says the change came before binding. hashCode here covers every field, so any
        // setter call counts as a change.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for the debug validation that handlePreBind and handlePostBind rely
        // on.
        addWithDebugValidation(controller);
        BitSet bitSet = this.requiredFields;
        // Checked in the order book, sensorData, recommend, so when all three are unset the
        // message names book.
        if (!bitSet.get(1)) {
            throw new IllegalStateException("A value is required for book");
        } else if (!bitSet.get(3)) {
            throw new IllegalStateException("A value is required for sensorData");
        } else if (!bitSet.get(2)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(Object obj, int position) {
        BookTopTagItem bookTopTagItem = (BookTopTagItem) obj;
        // Second check, made after bind, catches a setter called while the view was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs only after bind has assigned every property, so the view can act on book, recommend
        // and sensorData together.
        bookTopTagItem.afterPropsSet();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(Object obj) {
        BookTopTagItem bookTopTagItem = (BookTopTagItem) obj;
        // Full bind, with no previous model to compare against: all five values are copied, nulls
        // included, so a recycled view keeps nothing from its last model.
        bookTopTagItem.setVisibleChangeListener(this.visibleChangeListener);
        bookTopTagItem.book = this.book;
        bookTopTagItem.sensorData = this.sensorData;
        bookTopTagItem.setListener(this.listener);
        bookTopTagItem.recommend = this.recommend;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public View buildView(ViewGroup viewGroup) {
        BookTopTagItem bookTopTagItem = new BookTopTagItem(viewGroup.getContext());
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the item sizes to its content in both
        // directions.
        bookTopTagItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return bookTopTagItem;
    }

    public void book(SearchBook book) {
        // The bit is set whatever the argument is, so addTo accepts a book that was explicitly set
        // to null.
        this.requiredFields.set(1);
        // In every setter, onMutation runs before the assignment, so if it throws, the field keeps
        // its old value.
        onMutation();
        this.book = book;
    }

    public void id(String id) {
        // Unlike the id overloads below, this one returns nothing, so it cannot be chained.
        super.id(id);
    }

    public void listener(Function2 function2) {
        onMutation();
        this.listener = function2;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BookTopTagItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BookTopTagItemModel_ other = (BookTopTagItemModel_) o;
        if (realPos != other.realPos) {
            return false;
        }
        if (book != null ? !book.equals(other.book) : other.book != null) {
            return false;
        }
        if (recommend != null ? !recommend.equals(other.recommend) : other.recommend != null) {
            return false;
        }
        if (sensorData != null ? !sensorData.equals(other.sensorData) : other.sensorData != null) {
            return false;
        }
        // Callbacks are compared only by whether they are null, so two models holding different
        // non-null lambdas are equal. This matches hashCode, which adds 1 or 0 for each callback.
        if ((visibleChangeListener == null) != (other.visibleChangeListener == null)) {
            return false;
        }
        return (listener == null) == (other.listener == null);
    }

    public void realPos(int i) {
        onMutation();
        this.realPos = i;
    }

    public void recommend(StoreRecommend storeRecommend) {
        this.requiredFields.set(2);
        onMutation();
        this.recommend = storeRecommend;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to report; layout(int)
        // refuses for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public void sensorData(ItemSensorData itemSensorData) {
        this.requiredFields.set(3);
        onMutation();
        this.sensorData = itemSensorData;
    }

    @Override
    public int hashCode() {
        // Example with super.hashCode() 0, realPos 2, every reference null and both callbacks
        // null: (0 + 2) * 31 = 62, 62 * 31 = 1922, 1922 * 31 = 59582, and 59582 * 31 * 31 =
        // 57258302. Larger products wrap silently on int overflow.
        int result = (super.hashCode() * 28629151 + realPos) * 31;
        result = (result + (book != null ? book.hashCode() : 0)) * 31;
        result = (result + (recommend != null ? recommend.hashCode() : 0)) * 31;
        return ((result + (sensorData != null ? sensorData.hashCode() : 0)) * 31 + (visibleChangeListener != null ? 1 : 0)) * 31
                + (listener != null ? 1 : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public com.airbnb.epoxy.EpoxyModel hide() {
        super.hide();
        return this;
    }

    public void setTrackingBlock(IndexedFunction indexedFunction) {
        super.spanSizeOverride(indexedFunction);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public void visibleChangeListener(Function1 function1) {
        onMutation();
        this.visibleChangeListener = function1;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public com.airbnb.epoxy.EpoxyModel layout(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        BookTopTagItem bookTopTagItem = (BookTopTagItem) obj;
        String bid = bookTopTagItem.getBook().bid;
        int type = bookTopTagItem.getBook().type;
        System.identityHashCode(bookTopTagItem);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, bookTopTagItem);
    }

    // States 5 and 6 report the item becoming visible or invisible to its listener.
    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int i, Object obj) {
        BookTopTagItem bookTopTagItem = (BookTopTagItem) obj;
        // States 0, 1 and 2, and any value other than 5 or 6, only read the view's book. Every
        // state ends by passing to super.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    String bid = bookTopTagItem.getBook().bid;
                    int type = bookTopTagItem.getBook().type;
                } else if (i != 5) {
                    if (i != 6) {
                        bookTopTagItem.getClass();
                    } else {
                        // The listener read here is the view's own field, which bind set from this
                        // model. unbind sets it to null, so a state change after unbind reports
                        // nothing.
                        Function1 visibleChangeListener = bookTopTagItem.visibleChangeListener;
                        if (visibleChangeListener != null) {
                            visibleChangeListener.invoke(false);
                        }
                        String bid = bookTopTagItem.getBook().bid;
                        int type = bookTopTagItem.getBook().type;
                    }
                } else {
                    Function1 visibleChangeListener2 = bookTopTagItem.visibleChangeListener;
                    if (visibleChangeListener2 != null) {
                        visibleChangeListener2.invoke(true);
                    }
                    String bid = bookTopTagItem.getBook().bid;
                    int type = bookTopTagItem.getBook().type;
                }
            } else {
                String bid = bookTopTagItem.getBook().bid;
                int type = bookTopTagItem.getBook().type;
            }
        } else {
            String bid = bookTopTagItem.getBook().bid;
            int type = bookTopTagItem.getBook().type;
        }
        super.onVisibilityStateChanged(i, bookTopTagItem);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public com.airbnb.epoxy.EpoxyModel reset() {
        // Once the bits are cleared, addTo fails again until book, recommend and sensorData are
        // all set anew.
        requiredFields.clear();
        realPos = 0;
        book = null;
        recommend = null;
        sensorData = null;
        visibleChangeListener = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public com.airbnb.epoxy.EpoxyModel show() {
        super.show();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public com.airbnb.epoxy.EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public String toString() {
        return "BookTopTagItemModel_{realPos_Int=" + realPos + ", book_SearchBook=" + book + ", recommend_StoreRecommend=" + recommend
                + ", sensorData_ItemSensorData=" + sensorData + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(Object model) {
        BookTopTagItem bookTopTagItem = (BookTopTagItem) model;
        super.unbind(bookTopTagItem);
        // With both callbacks cleared, a recycled view cannot call into this model's lambdas once
        // it serves another model.
        bookTopTagItem.setVisibleChangeListener(null);
        bookTopTagItem.setListener(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public com.airbnb.epoxy.EpoxyModel id(Number[] numbers) {
        super.id(numbers);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public com.airbnb.epoxy.EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public com.airbnb.epoxy.EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public com.airbnb.epoxy.EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public com.airbnb.epoxy.EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public com.airbnb.epoxy.EpoxyModel id(CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    // Against a model of the same type, only the properties that differ are bound again.
    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(Object obj, EpoxyModel previousModel) {
        BookTopTagItem bookTopTagItem = (BookTopTagItem) obj;
        if (!(previousModel instanceof BookTopTagItemModel_)) {
            // A previous model of any other type gets the full bind of all five values.
            bookTopTagItem.setVisibleChangeListener(this.visibleChangeListener);
            bookTopTagItem.book = this.book;
            bookTopTagItem.sensorData = this.sensorData;
            bookTopTagItem.setListener(this.listener);
            bookTopTagItem.recommend = this.recommend;
        } else {
            BookTopTagItemModel_ previous = (BookTopTagItemModel_) previousModel;
            Function1 visibleChangeListener = this.visibleChangeListener;
            // A callback is passed to the view only when it changes between null and non-null. A
            // new non-null lambda that replaces an old non-null one is not passed on, so the view
            // keeps the one it holds.
            if ((visibleChangeListener == null) != (previous.visibleChangeListener == null)) {
                bookTopTagItem.setVisibleChangeListener(visibleChangeListener);
            }
            SearchBook book = this.book;
            // Values are compared with equals(), so an equal but distinct object is not assigned
            // again.
            if (book != null ? !book.equals(previous.book) : previous.book != null) {
                bookTopTagItem.book = this.book;
            }
            ItemSensorData sensorData = this.sensorData;
            if (sensorData != null ? !sensorData.equals(previous.sensorData) : previous.sensorData != null) {
                bookTopTagItem.sensorData = this.sensorData;
            }
            Function2 listener = this.listener;
            if ((listener == null) != (previous.listener == null)) {
                bookTopTagItem.setListener(listener);
            }
            StoreRecommend recommend = this.recommend;
            if (recommend != null ? !recommend.equals(previous.recommend) : previous.recommend != null) {
                bookTopTagItem.recommend = this.recommend;
            }
            // A change in realPos is detected, but nothing is assigned to the view.
            if (realPos != previous.realPos) {
                bookTopTagItem.getClass();
            }
        }
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the full span count makes the item take a whole row in a grid layout.
        return spanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getViewType() {
        return 0;
    }
}
