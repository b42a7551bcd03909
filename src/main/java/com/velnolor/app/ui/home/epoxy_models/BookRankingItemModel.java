/*
 * Describes one full-width book-ranking row for an Epoxy list and pushes its data onto a
 * BookRankingItem view that it builds in code. A controller fills the fields through the setters
 * or the chained builder methods, each of which calls onMutation. For showRankingNum, book,
 * recommend and sensorData the setters also mark a bit in assignedAttributes, and addTo then
 * refuses the model unless book, sensorData and recommend were set. On binding, either every value
 * is copied with bindTo or only the values that differ from the previously bound model, and after
 * that handlePostBind calls afterPropsSet on the view. Epoxy visibility state codes become calls
 * of the two Function2 listeners with a Boolean and the view's sensor data, and unbind detaches
 * all three listeners from the recycled view.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import app.model.Book;
import app.model.StoreRecommend;

import listener.BannerVisibleListener;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.velnolor.app.ui.feedback.detail.IndexedFunction;
import com.velnolor.app.ui.home.ItemSensorData;

import java.util.BitSet;

import kotlin.jvm.functions.Function2;

/**
 * The bits of assignedAttributes used here are 1 for showRankingNum, 2 for book, 3 for recommend
 * and 4 for sensorData. realPos and the three listeners have no bit, so leaving them unset never
 * blocks addTo and they simply keep their defaults of 0 and null.
 */
public final class BookRankingItemModel extends EpoxyModel implements GeneratedModel {
    // Tracks which required attributes have been assigned
    public final BitSet assignedAttributes = new BitSet(8);
    public int realPos = 0;
    public boolean showRankingNum;
    public Book book;
    public StoreRecommend recommend;
    public ItemSensorData sensorData;
    /**
     * The two Function2 listeners and listener count in equals and hashCode only by whether they
     * are null. Replacing one non-null listener with another therefore leaves the model equal to
     * the old one, and the diffing bind will not push the new callback to the view.
     */
    public Function2 visibleChangeListener = null;
    public Function2 fullVisibleChangeListener = null;
    public BannerVisibleListener listener = null;

    public BookRankingItemModel() {
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the whole span count makes this row fill a full grid row; with spanCount 3 it
        // takes all 3 columns, whatever its position or the item count.
        return spanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        // Compares the model with the state recorded when it was added to the controller, so
        // changing a field after adding it fails here with this message before any value reaches
        // the view.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController foo) {
        // super.addTo runs before the required checks. The checks go in the order book,
        // sensorData, recommend, so a model with none of the three set reports book first.
        super.addTo(foo);
        super.addWithDebugValidation(foo);
        // A required field that was set to null still passes, because each setter marks its bit
        // whatever the value is.
        if (!this.assignedAttributes.get(2)) {
            throw new IllegalStateException("A value is required for book");
        } else if (!this.assignedAttributes.get(4)) {
            throw new IllegalStateException("A value is required for sensorData");
        } else if (!this.assignedAttributes.get(3)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        // Validation comes before afterPropsSet, so the view finishes its setup only after every
        // value from bind has been written and the model is confirmed unchanged.
        BookRankingItem bookRankingItem = (BookRankingItem) object;
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        bookRankingItem.afterPropsSet();
    }

    @Override
    public final void bind(Object object) {
        this.bindTo((BookRankingItem) object);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // The view is made in code rather than inflated from a layout, which is why
        // getDefaultLayout and layout throw. -2 is WRAP_CONTENT for both width and height.
        BookRankingItem bookRankingItem = new BookRankingItem(parent.getContext());
        bookRankingItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return bookRankingItem;
    }

    public final void bindTo(BookRankingItem object) {
        // isTopRanked follows showRankingNum only when bit 1 was set. Otherwise it is forced to
        // false, so a recycled view that showed a ranking number for an earlier row stops showing
        // it.
        if (this.assignedAttributes.get(1)) {
            object.isTopRanked = this.showRankingNum;
        } else {
            object.isTopRanked = false;
        }

        // Listeners go through the view's setters while the data fields are assigned directly;
        // null listeners are passed on as they are.
        object.setVisibleChangeListener(this.visibleChangeListener);
        object.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        object.book = this.book;
        object.sensorData = this.sensorData;
        object.setListener(this.listener);
        object.recommend = this.recommend;
        object.realPos = this.realPos;
    }

    public final void setBook(Book value) {
        BitSet attributes = this.assignedAttributes;
        // The bit is set even when value is null, so book(null) satisfies the book check in addTo.
        attributes.set(2);
        // onMutation runs before the assignment, so if the base class refuses the change, the
        // field keeps its old value.
        super.onMutation();
        this.book = value;
    }

    public final void setFullVisibleChangeListener(Function2 value) {
        super.onMutation();
        this.fullVisibleChangeListener = value;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof BookRankingItemModel)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            BookRankingItemModel that = (BookRankingItemModel) object;
            // Fields are compared in the same order that hashCode mixes them. book, recommend and
            // sensorData use their own equals, and null is equal only to null.
            if (this.realPos != that.realPos) {
                return false;
            } else if (this.showRankingNum != that.showRankingNum) {
                return false;
            } else {
                if (this.book != null) {
                    if (!this.book.equals(that.book)) {
                        return false;
                    }
                } else if (that.book != null) {
                    return false;
                }

                if (this.recommend != null) {
                    if (!this.recommend.equals(that.recommend)) {
                        return false;
                    }
                } else if (that.recommend != null) {
                    return false;
                }

                if (this.sensorData != null) {
                    if (!this.sensorData.equals(that.sensorData)) {
                        return false;
                    }
                } else if (that.sensorData != null) {
                    return false;
                }

                if ((this.visibleChangeListener == null) != (that.visibleChangeListener == null)) {
                    return false;
                } else if ((this.fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
                    return false;
                } else {
                    return (this.listener == null) == (that.listener == null);
                }
            }
        }
    }

    public final void setIdString(String value) {
        // Sets the Epoxy id from the string, so two models built with equal strings get equal ids.
        super.id(value);
    }

    public final void setListener(BannerVisibleListener value) {
        super.onMutation();
        this.listener = value;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public final void setRealPos(int value) {
        super.onMutation();
        this.realPos = value;
    }

    @Override
    public final int hashCode() {
        // Each listener adds only 1 or 0, so its identity never changes the hash; this keeps
        // hashCode consistent with the presence-only listener check in equals.
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + this.realPos;
        result = 31 * result + (this.showRankingNum ? 1 : 0);
        result = 31 * result + (this.book != null ? this.book.hashCode() : 0);
        result = 31 * result + (this.recommend != null ? this.recommend.hashCode() : 0);
        result = 31 * result + (this.sensorData != null ? this.sensorData.hashCode() : 0);
        result = 31 * result + (this.visibleChangeListener != null ? 1 : 0);
        result = 31 * result + (this.fullVisibleChangeListener != null ? 1 : 0);
        result = 31 * result + (this.listener != null ? 1 : 0);
        return result;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    public final void setRecommend(StoreRecommend value) {
        BitSet attributes = this.assignedAttributes;
        attributes.set(3);
        super.onMutation();
        this.recommend = value;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public final void setSensorData(ItemSensorData value) {
        BitSet attributes = this.assignedAttributes;
        attributes.set(4);
        super.onMutation();
        this.sensorData = value;
    }

    /**
     * Takes no argument and can only set true; after that, the only way back to false is reset.
     */
    public final void setShowRankingNum() {
        BitSet attributes = this.assignedAttributes;
        attributes.set(1);
        super.onMutation();
        this.showRankingNum = true;
    }

    public final void setSpanSizeOverride(IndexedFunction spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public final void setVisibleChangeListener(Function2 value) {
        super.onMutation();
        this.visibleChangeListener = value;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleWidth, int visibleHeight, Object view) {
        // Forwards the visibility percentages and pixel sizes to the base class unchanged; no
        // listener of this model is called from here.
        BookRankingItem bookRankingItem = (BookRankingItem) view;
        String title = bookRankingItem.getBook().title;
        int id = bookRankingItem.getBook().id;
        System.identityHashCode(bookRankingItem);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, bookRankingItem);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object view) {
        BookRankingItem bookRankingItem = (BookRankingItem) view;
        // Only codes 3 to 6 reach a listener. Codes 3 and 4 call the full-visibility listener with
        // false and true, and codes 5 and 6 call the visible listener with true and false, each
        // time with the view's sensor data. Codes 0 to 2 and any other value call no listener.
        switch (visibilityState) {
            case 0: {
                String title = bookRankingItem.getBook().title;
                int id = bookRankingItem.getBook().id;
                break;
            }
            case 1: {
                String title = bookRankingItem.getBook().title;
                int id = bookRankingItem.getBook().id;
                break;
            }
            case 2: {
                String title = bookRankingItem.getBook().title;
                int id = bookRankingItem.getBook().id;
                break;
            }
            case 3: {
                // The listener is read from the view, not from the model, so it is whichever one
                // the last bind pushed, and nothing is called once unbind has cleared it.
                Function2 fullListener = bookRankingItem.getFullVisibleChangeListener();
                if (fullListener != null) {
                    fullListener.invoke(Boolean.FALSE, bookRankingItem.getSensorData());
                }

                String title = bookRankingItem.getBook().title;
                int id = bookRankingItem.getBook().id;
                break;
            }
            case 4: {
                Function2 fullListener = bookRankingItem.getFullVisibleChangeListener();
                if (fullListener != null) {
                    fullListener.invoke(Boolean.TRUE, bookRankingItem.getSensorData());
                }

                String title = bookRankingItem.getBook().title;
                int id = bookRankingItem.getBook().id;
                break;
            }
            case 5: {
                Function2 visibleListener = bookRankingItem.getVisibleChangeListener();
                if (visibleListener != null) {
                    visibleListener.invoke(Boolean.TRUE, bookRankingItem.getSensorData());
                }

                String title = bookRankingItem.getBook().title;
                int id = bookRankingItem.getBook().id;
                break;
            }
            case 6: {
                Function2 visibleListener = bookRankingItem.getVisibleChangeListener();
                if (visibleListener != null) {
                    visibleListener.invoke(Boolean.FALSE, bookRankingItem.getSensorData());
                }

                String title = bookRankingItem.getBook().title;
                int id = bookRankingItem.getBook().id;
                break;
            }
            default:
                break;
        }

        // The base class handling runs after the listener call for every code, including codes
        // outside 0 to 6.
        super.onVisibilityStateChanged(visibilityState, bookRankingItem);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the bits is needed so that a reused model must set book, sensorData and
        // recommend again before addTo accepts it.
        this.assignedAttributes.clear();
        this.realPos = 0;
        this.showRankingNum = false;
        this.book = (Book) null;
        this.recommend = (StoreRecommend) null;
        this.sensorData = (ItemSensorData) null;
        this.visibleChangeListener = (Function2) null;
        this.fullVisibleChangeListener = (Function2) null;
        this.listener = (BannerVisibleListener) null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final BookRankingItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        // The listeners are left out of the text; only the data fields and the base model's string
        // appear.
        return "BookRankingItemModel_{realPos_Int=" + this.realPos + ", showRankingNum_Boolean=" + this.showRankingNum + ", book_Book=" + this.book + ", recommend_StoreRecommend=" + this.recommend + ", sensorData_ItemSensorData=" + this.sensorData + "}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
        BookRankingItem bookRankingItem = (BookRankingItem) object;
        // The listeners are cleared after the base unbind so the recycled view keeps no callback
        // from this model. Its book, recommend, sensorData, realPos and isTopRanked are left as
        // they were until the next bind overwrites them.
        super.unbind(bookRankingItem);
        bookRankingItem.setVisibleChangeListener((Function2) null);
        bookRankingItem.setFullVisibleChangeListener((Function2) null);
        bookRankingItem.setListener((BannerVisibleListener) null);
    }

    // Only pushes the values that differ from the previously bound model
    @Override
    public final void bind(Object object, EpoxyModel previouslyBoundModel) {
        BookRankingItem bookRankingItem = (BookRankingItem) object;
        // A previous model of another type gives nothing to compare, so every value is copied as
        // in a first bind.
        if (!(previouslyBoundModel instanceof BookRankingItemModel)) {
            this.bindTo(bookRankingItem);
        } else {
            BookRankingItemModel that = (BookRankingItemModel) previouslyBoundModel;
            // Example: if the previous model set bit 1 with true and this one never set it,
            // isTopRanked becomes false. If both set bit 1 with the same value, or neither set it,
            // nothing is written.
            if (this.assignedAttributes.get(1)) {
                if (this.showRankingNum != that.showRankingNum) {
                    bookRankingItem.isTopRanked = this.showRankingNum;
                }
            } else if (that.assignedAttributes.get(1)) {
                bookRankingItem.isTopRanked = false;
            }
            // A listener is pushed only when its presence changes, so a non-null listener that
            // replaces another non-null one is not written and the view keeps the older callback.
            if ((this.visibleChangeListener == null) != (that.visibleChangeListener == null)) {
                bookRankingItem.setVisibleChangeListener(this.visibleChangeListener);
            }
            if ((this.fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
                bookRankingItem.setFullVisibleChangeListener(this.fullVisibleChangeListener);
            }
            // Data objects are compared with equals, so a distinct but equal Book leaves the
            // earlier reference on the view.
            if (this.book != null ? !this.book.equals(that.book) : that.book != null) {
                bookRankingItem.book = this.book;
            }
            if (this.sensorData != null ? !this.sensorData.equals(that.sensorData) : that.sensorData != null) {
                bookRankingItem.sensorData = this.sensorData;
            }
            if ((this.listener == null) != (that.listener == null)) {
                bookRankingItem.setListener(this.listener);
            }
            if (this.recommend != null ? !this.recommend.equals(that.recommend) : that.recommend != null) {
                bookRankingItem.recommend = this.recommend;
            }
            if (this.realPos != that.realPos) {
                bookRankingItem.realPos = this.realPos;
            }
        }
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
    public final BookRankingItemModel id(CharSequence key) {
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

    // Builder names the Kotlin controllers call; each goes through its setter.
    public final BookRankingItemModel book(Book value) {
        // Each builder method goes through its setter, so the bit and onMutation rules are the
        // same, and it returns this for chaining.
        setBook(value);
        return this;
    }

    public final BookRankingItemModel recommend(StoreRecommend value) {
        setRecommend(value);
        return this;
    }

    public final BookRankingItemModel realPos(int value) {
        setRealPos(value);
        return this;
    }

    public final BookRankingItemModel sensorData(ItemSensorData value) {
        setSensorData(value);
        return this;
    }

    public final BookRankingItemModel listener(BannerVisibleListener<Book, StoreRecommend, ItemSensorData> value) {
        setListener(value);
        return this;
    }

    public final BookRankingItemModel visibleChangeListener(Function2<Boolean, ItemSensorData, kotlin.Unit> value) {
        setVisibleChangeListener(value);
        return this;
    }

    public final BookRankingItemModel fullVisibleChangeListener(Function2<Boolean, ItemSensorData, kotlin.Unit> value) {
        setFullVisibleChangeListener(value);
        return this;
    }

    /** The flag the store's ranking carousel sets: show each book's ranking number. */
    public final void setFlags() {
        // Goes through setShowRankingNum, so bit 1 is marked and onMutation runs just as with the
        // direct call.
        setShowRankingNum();
    }
}
