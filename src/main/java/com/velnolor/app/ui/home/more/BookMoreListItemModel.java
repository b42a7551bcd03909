/*
 * Epoxy model that describes one full-width row of the more-list and applies its data to a
 * BookMoreListItem built in code. Each setter records its attribute in a BitSet and calls
 * onMutation, addTo insists that book and sensorData were set, and bind copies values and
 * callbacks onto the view. Equality compares book and sensorData by value but callbacks only by
 * whether they are null, and the diffing bind uses the same rule to skip unchanged work.
 * Visibility callbacks tell the visible-change listener when the row enters or leaves the screen.
 */
package com.velnolor.app.ui.home.more;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.ui.home.ItemSensorData;

import listener.BannerVisibleListener;
import app.model.Book;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;

public final class BookMoreListItemModel extends EpoxyModel implements GeneratedModel {

    // 记录已赋值的属性
    public final BitSet assignedAttributes = new BitSet(6);

    public Book book;

    public ItemSensorData sensorData;

    public Function1 listener = null;
    //监听条目在屏幕中可见/不可见
    public BannerVisibleListener visibleChangeListener = null;
    //点击事件
    public Function1 itemClickListener = null;

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        // Throws if a setter ran after the model was added, because Epoxy's diffing relies on
        // models staying frozen once added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs while the controller builds its models, so a row missing book or
        // sensorData fails there rather than at bind time.
        if (!assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!assignedAttributes.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        BookMoreListItem item = (BookMoreListItem) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called only after bind has copied every value, and after the model is checked again for
        // changes made during binding.
        item.afterPropsSet();
    }

    @Override
    public final void bind(Object object) {
        BookMoreListItem item = (BookMoreListItem) object;
        // Plain bind for a first use: every value is copied, nulls included.
        item.setMFlItemClick(itemClickListener);
        item.setVisibleChangeListener(visibleChangeListener);
        item.book = book;
        item.sensorData = sensorData;
        item.setListener(listener);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new BookMoreListItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    public final BookMoreListItemModel id(String id) {
        // Returns this type rather than EpoxyModel, so chained setter calls keep working.
        super.id(id);
        return this;
    }

    public final BookMoreListItemModel book(Book book) {
        // The bit is set and onMutation is called before the field changes, so a change after add
        // is caught by handlePreBind.
        assignedAttributes.set(1);
        onMutation();
        this.book = book;
        return this;
    }

    public final BookMoreListItemModel sensorData(ItemSensorData sensorData) {
        assignedAttributes.set(2);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    public final BookMoreListItemModel listener(Function1<? super Book, kotlin.Unit> listener) {
        assignedAttributes.set(3);
        onMutation();
        this.listener = listener;
        return this;
    }

    public final BookMoreListItemModel visibleChangeListener(BannerVisibleListener visibleChangeListener) {
        assignedAttributes.set(4);
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    /** The click on the item's tag: gets the tag's text. */
    public final BookMoreListItemModel mFlItemClick(Function1<? super String, kotlin.Unit> itemClickListener) {
        assignedAttributes.set(5);
        onMutation();
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BookMoreListItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BookMoreListItemModel that = (BookMoreListItemModel) o;
        if (book != null ? !book.equals(that.book) : that.book != null) {
            return false;
        }
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
            return false;
        }
        // Callbacks count only by presence: two models with different non-null lambdas are equal,
        // so swapping a lambda alone does not make Epoxy rebind the row.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            return false;
        }
        return (itemClickListener == null) == (that.itemClickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: book and sensorData add their hashes, and each callback adds 1 when set
        // and 0 when null.
        int result = super.hashCode() * 887503681;
        result = (result + (book != null ? book.hashCode() : 0)) * 31;
        result = (result + (sensorData != null ? sensorData.hashCode() : 0)) * 31;
        result = (result + (listener != null ? 1 : 0)) * 31;
        result = (result + (visibleChangeListener != null ? 1 : 0)) * 31;
        return result + (itemClickListener != null ? 1 : 0);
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
        // Throws for the same reason as getDefaultLayout.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, Object object) {
        BookMoreListItem item = (BookMoreListItem) object;
        String name = item.getBook().name;
        System.identityHashCode(item);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, item);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        BookMoreListItem item = (BookMoreListItem) object;
        // Only states 5 and 6 notify the visible-change listener, with TRUE and FALSE
        // respectively, passing the view's current book and sensorData; every state reads the
        // book's name before the base handler runs.
        switch (visibilityState) {
            case 0: {
                String name = item.getBook().name;
                break;
            }
            case 1: {
                String name = item.getBook().name;
                break;
            }
            case 2: {
                String name = item.getBook().name;
                break;
            }
            case 3: {
                String name = item.getBook().name;
                break;
            }
            case 4: {
                String name = item.getBook().name;
                break;
            }
            case 5: {
                // 通知条目变为可见
                BannerVisibleListener visibleListener = item.getVisibleChangeListener();
                if (visibleListener != null) {
                    visibleListener.invoke(Boolean.TRUE, item.getBook(), item.getSensorData());
                }
                String name = item.getBook().name;
                break;
            }
            case 6: {
                // 通知条目变为不可见
                BannerVisibleListener visibleListener = item.getVisibleChangeListener();
                if (visibleListener != null) {
                    visibleListener.invoke(Boolean.FALSE, item.getBook(), item.getSensorData());
                }
                String name = item.getBook().name;
                break;
            }
            default:
                break;
        }
        super.onVisibilityStateChanged(visibilityState, item);
    }

    @Override
    public final EpoxyModel reset() {
        // Returns the model to an unset state for reuse, clearing every bit and field before the
        // base reset.
        assignedAttributes.clear();
        book = null;
        sensorData = null;
        listener = null;
        visibleChangeListener = null;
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
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public final String toString() {
        return "BookMoreListItemModel_{realPos_Int=0, book_Book=" + book + ", sensorData_ItemSensorData=" + sensorData + "}"
                + super.toString();
    }

    @Override
    public final void unbind(Object object) {
        BookMoreListItem item = (BookMoreListItem) object;
        super.unbind(item);
        // Callbacks are cleared so a recycled view holds no reference to this model's lambdas;
        // book and sensorData stay on the view until the next bind.
        item.setListener(null);
        item.setVisibleChangeListener(null);
        item.setMFlItemClick(null);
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
    public final EpoxyModel id(CharSequence key) {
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
    public final void bind(Object object, EpoxyModel previouslyBoundModel) {
        BookMoreListItem item = (BookMoreListItem) object;
        // With no comparable previous model, everything is copied, as in bind(Object).
        if (!(previouslyBoundModel instanceof BookMoreListItemModel)) {
            item.setMFlItemClick(this.itemClickListener);
            item.setVisibleChangeListener(this.visibleChangeListener);
            item.book = this.book;
            item.sensorData = this.sensorData;
            item.setListener(this.listener);
        } else {
            BookMoreListItemModel that = (BookMoreListItemModel) previouslyBoundModel;
            // Diffed bind: each value is pushed only when it differs from the previous model's,
            // with callbacks compared by presence, so moving from one non-null callback to another
            // leaves the view's callback as it was.
            if ((itemClickListener == null) != (that.itemClickListener == null)) {
                item.setMFlItemClick(itemClickListener);
            }
            if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
                item.setVisibleChangeListener(visibleChangeListener);
            }
            if (book != null ? !book.equals(that.book) : that.book != null) {
                item.book = this.book;
            }
            if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
                item.sensorData = this.sensorData;
            }
            if ((listener == null) != (that.listener == null)) {
                item.setListener(listener);
            }
        }
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so in a grid the row fills the whole width.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }
}
