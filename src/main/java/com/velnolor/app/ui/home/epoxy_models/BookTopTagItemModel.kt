/*
 * Holds one top-tag book cell's data and callbacks until Epoxy binds them to a BookTopTagItem
 * built in code. Chained setters store the book, its store section, tracking data, position and
 * two listeners. bind copies book, recommend, sensorData and the click listener onto the view
 * before bindData. realPos and visibleChangeListener stay in the model, and visibility changes
 * call that listener from the model. unbind clears only the view's click listener.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.view.ViewGroup
import app.model.Book2
import app.model.StoreRecommend
import com.airbnb.epoxy.EpoxyModel
import com.velnolor.app.ui.home.ItemSensorData

/**
 * Epoxy model of a [BookTopTagItem]: a book of the carousel under the top tags. visibleChangeListener gets the cell position and whether it is shown.
 */
class BookTopTagItemModel : EpoxyModel<BookTopTagItem>() {
    private var book: Book2? = null
    private var recommend: StoreRecommend? = null
    private var sensorData: ItemSensorData? = null
    /**
     * Never passed to the view; used only as the position reported on visibility changes.
     */
    private var realPos: Int = 0
    private var listener: ((Book2, StoreRecommend) -> Unit)? = null
    private var visibleChangeListener: ((Int, Boolean) -> Unit)? = null

    /**
     * Each setter calls onMutation before storing, then returns this for chaining.
     */
    fun book(book: Book2?): BookTopTagItemModel {
        onMutation()
        this.book = book
        return this
    }

    fun recommend(recommend: StoreRecommend?): BookTopTagItemModel {
        onMutation()
        this.recommend = recommend
        return this
    }

    fun sensorData(sensorData: ItemSensorData?): BookTopTagItemModel {
        onMutation()
        this.sensorData = sensorData
        return this
    }

    fun realPos(realPos: Int): BookTopTagItemModel {
        onMutation()
        this.realPos = realPos
        return this
    }

    fun listener(listener: ((Book2, StoreRecommend) -> Unit)?): BookTopTagItemModel {
        onMutation()
        this.listener = listener
        return this
    }

    fun visibleChangeListener(visibleChangeListener: ((Int, Boolean) -> Unit)?): BookTopTagItemModel {
        onMutation()
        this.visibleChangeListener = visibleChangeListener
        return this
    }


    override fun id(key: CharSequence?): BookTopTagItemModel {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(callback: SpanSizeOverrideCallback?): BookTopTagItemModel {
        super.spanSizeOverride(callback)
        return this
    }

    override fun buildView(parent: ViewGroup): BookTopTagItem =
        BookTopTagItem(parent.context).also {
            // Full parent width and content height.
            it.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    // One view type per model class (Epoxy numbers the classes when this is 0).
    override fun getViewType(): Int = 0

    // The view is built in code, there is no layout resource.
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun bind(view: BookTopTagItem) {
        super.bind(view)
        // book, recommend and sensorData must be set or !! throws NullPointerException; all are
        // assigned before bindData runs.
        view.book = book!!
        view.recommend = recommend!!
        view.sensorData = sensorData!!
        view.listener = listener
        view.bindData()
    }

    // A recycled view must not call back into the model it was bound to before.
    override fun unbind(view: BookTopTagItem) {
        super.unbind(view)
        view.listener = null
    }

    /**
     * The model's own listener fires here, so unbind does not stop it. State 5 reports true, state
     * 6 reports false, and other states only reach super.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, view: BookTopTagItem) {
        when (visibilityState) {
            5 -> visibleChangeListener?.invoke(realPos, true)
            6 -> visibleChangeListener?.invoke(realPos, false)
        }
        super.onVisibilityStateChanged(visibilityState, view)
    }

    // Data fields compare by value, listeners only by whether they are set.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BookTopTagItemModel || !super.equals(other)) return false
        if (book != other.book) return false
        if (recommend != other.recommend) return false
        if (sensorData != other.sensorData) return false
        if (realPos != other.realPos) return false
        // A different non-null listener still leaves the models equal.
        if ((listener == null) != (other.listener == null)) return false
        if ((visibleChangeListener == null) != (other.visibleChangeListener == null)) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each part as 31 * result + part, listeners as 1 or 0, to stay consistent with
        // equals; e.g. realPos 2 after a running value of 10 gives 31 * 10 + 2 = 312.
        var result = super.hashCode()
        result = 31 * result + (book?.hashCode() ?: 0)
        result = 31 * result + (recommend?.hashCode() ?: 0)
        result = 31 * result + (sensorData?.hashCode() ?: 0)
        result = 31 * result + (realPos?.hashCode() ?: 0)
        result = 31 * result + (if (listener != null) 1 else 0)
        result = 31 * result + (if (visibleChangeListener != null) 1 else 0)
        return result
    }
}
