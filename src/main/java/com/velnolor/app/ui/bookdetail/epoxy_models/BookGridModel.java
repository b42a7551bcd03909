/*
 * Each setter calls onMutation before changing a field, which lets Epoxy check that a model is not
 * altered after it has been added. The setters return this so they can be chained. bind copies
 * every field onto the DetailRecommendBookItem and then has it draw itself. unbind clears only the
 * three callbacks, and book data is simply overwritten on the next bind. equals and hashCode cover
 * just the book, its list and its index, besides the base model's state. Epoxy visibility events
 * are forwarded to the view unchanged.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.velnolor.app.ui.home.ItemSensorData;

import bookset.BookSetEndRecommendList;
import bookset.RecommendBook;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import listener.BannerVisibleListener;

/**
 * One recommended book of the book detail grid (a DetailRecommendBookItem): the book, the list it
 * came from, its index and sensor data, and the click and visibility callbacks.
 */
public final class BookGridModel extends EpoxyModel<DetailRecommendBookItem> {
    public RecommendBook book;
    public BookSetEndRecommendList recommendList;
    public int index;
    public ItemSensorData itemSensorData;
    public BannerVisibleListener<RecommendBook, BookSetEndRecommendList, ItemSensorData> onItemClick;
    public Function2<? super Boolean, ? super ItemSensorData, Unit> onItemVisibleChange;
    public Function2<? super Boolean, ? super ItemSensorData, Unit> onItemFullVisibleChange;

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so asking for a layout resource is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    // Views built in code: Epoxy tells them apart by model class (view type 0), not by a layout.
    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new DetailRecommendBookItem(parent.getContext());
        // Full width of the grid cell and height of its own content; margins can be applied
        // because the params are MarginLayoutParams.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public final BookGridModel book(RecommendBook book) {
        onMutation();
        this.book = book;
        return this;
    }

    public final BookGridModel recommendList(BookSetEndRecommendList recommendList) {
        onMutation();
        this.recommendList = recommendList;
        return this;
    }

    public final BookGridModel index(int index) {
        onMutation();
        this.index = index;
        return this;
    }

    public final BookGridModel itemSensorData(ItemSensorData itemSensorData) {
        onMutation();
        this.itemSensorData = itemSensorData;
        return this;
    }

    public final BookGridModel onItemClick(BannerVisibleListener<RecommendBook, BookSetEndRecommendList, ItemSensorData> listener) {
        onMutation();
        this.onItemClick = listener;
        return this;
    }

    public final BookGridModel onItemVisibleChange(Function2<? super Boolean, ? super ItemSensorData, Unit> listener) {
        onMutation();
        this.onItemVisibleChange = listener;
        return this;
    }

    public final BookGridModel onItemFullVisibleChange(Function2<? super Boolean, ? super ItemSensorData, Unit> listener) {
        onMutation();
        this.onItemFullVisibleChange = listener;
        return this;
    }

    /**
     * Lets the grid give this row a custom span count while keeping the chain going.
     */
    public final BookGridModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final void bind(DetailRecommendBookItem item) {
        // Fields go straight onto the view, and bindBookView runs last so it sees all of them.
        item.book = book;
        item.recommend = recommendList;
        item.sensorData = itemSensorData;
        item.setListener(onItemClick);
        item.setVisibleChangeListener((Function2) onItemVisibleChange);
        item.setFullVisibleChangeListener((Function2) onItemFullVisibleChange);
        item.bindBookView();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, DetailRecommendBookItem item) {
        // Epoxy's visibility state is passed through untouched; the item decides what it means.
        item.dispatchVisibilityEvent(visibilityState);
    }

    @Override
    public final void unbind(DetailRecommendBookItem item) {
        // A recycled view then keeps no callbacks belonging to this model.
        item.setListener(null);
        item.setVisibleChangeListener(null);
        item.setFullVisibleChangeListener(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // super.equals compares the base model state, such as its id.
        if (!(o instanceof BookGridModel) || !super.equals(o)) return false;
        BookGridModel that = (BookGridModel) o;
        // Sensor data and the three callbacks are left out, so a model that differs only in them
        // counts as unchanged for Epoxy's diffing.
        return index == that.index
                && (book != null ? book.equals(that.book) : that.book == null)
                && (recommendList != null ? recommendList.equals(that.recommendList) : that.recommendList == null);
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields as equals, so equal models always have equal hashes.
        int result = super.hashCode();
        result = 31 * result + (book != null ? book.hashCode() : 0);
        result = 31 * result + (recommendList != null ? recommendList.hashCode() : 0);
        return 31 * result + index;
    }
}
