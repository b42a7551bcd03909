/*
 * Holds one ranked-book cell's data and callbacks until Epoxy binds them to a BookRankingSmallItem
 * built in code. Chained setters store the book, its store section, tracking data, rank position
 * and three listeners. bind copies all of them onto the view, with realPos becoming the rank, and
 * then calls bindData. Visibility changes go out through the view's listeners with the view's
 * sensorData, and unbind clears those listeners. equals and hashCode decide whether two models
 * count as the same content.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.view.ViewGroup
import app.model.Book
import app.model.StoreRecommend
import com.airbnb.epoxy.EpoxyModel
import com.velnolor.app.ui.home.ItemSensorData
import listener.BannerVisibleListener

/**
 * Epoxy model of a [BookRankingSmallItem]: a ranked book of a store ranking carousel.
 */
class BookRankingSmallItemModel : EpoxyModel<BookRankingSmallItem>() {
    private var book: Book? = null
    private var recommend: StoreRecommend? = null
    private var sensorData: ItemSensorData? = null
    /**
     * Handed to the view as its rank, and 0 until set.
     */
    private var realPos: Int = 0
    /**
     * These three listeners reach the view at bind and are removed from it at unbind.
     */
    private var listener: BannerVisibleListener<Book, StoreRecommend, ItemSensorData>? = null
    private var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    private var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    /**
     * Each setter calls onMutation before storing, so Epoxy can check the model is not changed
     * after it was added, then returns this for chaining.
     */
    fun book(book: Book?): BookRankingSmallItemModel {
        onMutation()
        this.book = book
        return this
    }

    fun recommend(recommend: StoreRecommend?): BookRankingSmallItemModel {
        onMutation()
        this.recommend = recommend
        return this
    }

    fun sensorData(sensorData: ItemSensorData?): BookRankingSmallItemModel {
        onMutation()
        this.sensorData = sensorData
        return this
    }

    fun realPos(realPos: Int): BookRankingSmallItemModel {
        onMutation()
        this.realPos = realPos
        return this
    }

    fun listener(listener: BannerVisibleListener<Book, StoreRecommend, ItemSensorData>?): BookRankingSmallItemModel {
        onMutation()
        this.listener = listener
        return this
    }

    fun visibleChangeListener(visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)?): BookRankingSmallItemModel {
        onMutation()
        this.visibleChangeListener = visibleChangeListener
        return this
    }

    fun fullVisibleChangeListener(fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)?): BookRankingSmallItemModel {
        onMutation()
        this.fullVisibleChangeListener = fullVisibleChangeListener
        return this
    }


    /**
     * Overridden only to return this model's type, so chained calls keep the setters above.
     */
    override fun id(key: CharSequence?): BookRankingSmallItemModel {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(callback: SpanSizeOverrideCallback?): BookRankingSmallItemModel {
        super.spanSizeOverride(callback)
        return this
    }

    override fun buildView(parent: ViewGroup): BookRankingSmallItem =
        BookRankingSmallItem(parent.context).also {
            // Cell takes the parent's full width and its content's height, with margin params so
            // margins can be set.
            it.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    // One view type per model class (Epoxy numbers the classes when this is 0).
    override fun getViewType(): Int = 0

    // The view is built in code, there is no layout resource.
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun bind(view: BookRankingSmallItem) {
        super.bind(view)
        // All fields are copied before bindData runs; an unset book, recommend or sensorData
        // throws NullPointerException here.
        view.book = book!!
        view.recommend = recommend!!
        view.sensorData = sensorData!!
        view.rank = realPos
        view.listener = listener
        view.visibleChangeListener = visibleChangeListener
        view.fullVisibleChangeListener = fullVisibleChangeListener
        view.bindData()
    }

    // A recycled view must not call back into the model it was bound to before.
    override fun unbind(view: BookRankingSmallItem) {
        super.unbind(view)
        view.listener = null
        view.visibleChangeListener = null
        view.fullVisibleChangeListener = null
    }

    /**
     * Goes through the view's listeners rather than the model's, so after unbind nothing is
     * reported. States 3 and 4 report full visibility as false and true, 5 and 6 plain visibility
     * as true and false, and other states only reach super.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, view: BookRankingSmallItem) {
        when (visibilityState) {
            3 -> view.fullVisibleChangeListener?.invoke(false, view.sensorData)
            4 -> view.fullVisibleChangeListener?.invoke(true, view.sensorData)
            5 -> view.visibleChangeListener?.invoke(true, view.sensorData)
            6 -> view.visibleChangeListener?.invoke(false, view.sensorData)
        }
        super.onVisibilityStateChanged(visibilityState, view)
    }

    // Data fields compare by value, listeners only by whether they are set.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // super.equals first compares what the base model holds, such as the id.
        if (other !is BookRankingSmallItemModel || !super.equals(other)) return false
        if (book != other.book) return false
        if (recommend != other.recommend) return false
        if (sensorData != other.sensorData) return false
        if (realPos != other.realPos) return false
        // Replacing one non-null listener with another leaves the models equal.
        if ((listener == null) != (other.listener == null)) return false
        if ((visibleChangeListener == null) != (other.visibleChangeListener == null)) return false
        if ((fullVisibleChangeListener == null) != (other.fullVisibleChangeListener == null)) return false
        return true
    }

    override fun hashCode(): Int {
        // Mirrors equals by folding each part as 31 * result + part, with listeners counting 1
        // when set and 0 when not; e.g. a running value of 7 followed by a null book gives 31 * 7
        // + 0 = 217.
        var result = super.hashCode()
        result = 31 * result + (book?.hashCode() ?: 0)
        result = 31 * result + (recommend?.hashCode() ?: 0)
        result = 31 * result + (sensorData?.hashCode() ?: 0)
        result = 31 * result + (realPos?.hashCode() ?: 0)
        result = 31 * result + (if (listener != null) 1 else 0)
        result = 31 * result + (if (visibleChangeListener != null) 1 else 0)
        result = 31 * result + (if (fullVisibleChangeListener != null) 1 else 0)
        return result
    }
}
