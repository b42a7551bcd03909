/*
 * Holds one book cell's data and callbacks for a four-column Epoxy grid and hands them to a
 * BookGridSmallItem on bind. Chained setters fill the model, and each calls onMutation first;
 * realPos also copies its value into the public index field. bind copies the book data and
 * callbacks onto the view and then calls bindData, and unbind clears the callbacks. Visibility
 * states are forwarded to the callbacks held by the view, and equals and hashCode drive Epoxy's
 * diff.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.view.ViewGroup
import app.model.Book
import app.model.StoreRecommend
import com.airbnb.epoxy.EpoxyModel
import com.velnolor.app.ui.home.ItemSensorData
import listener.BookClickListener

/**
 * Epoxy model of a [BookGridSmallItem]: a book cell of a four-per-row store grid.
 */
class HomeQuadModel : EpoxyModel<BookGridSmallItem>() {
    /**
     * bind dereferences book with !!, so book, recommend and sensorData must all be set before the
     * model is bound.
     */
    private var book: Book? = null
    private var recommend: StoreRecommend? = null
    private var sensorData: ItemSensorData? = null
    /**
     * Used in equals and hashCode and copied into index, but never passed to the view.
     */
    private var realPos: Int = 0
    /** The cell's place in its grid (set with realPos); the spacing decoration takes its column from it. */
    @JvmField
    var index: Int = 0
    private var listener: BookClickListener? = null
    private var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    private var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    fun book(book: Book?): HomeQuadModel {
        // onMutation runs before the write so Epoxy can flag a change made after the model was
        // added to a controller.
        onMutation()
        this.book = book
        return this
    }

    fun recommend(recommend: StoreRecommend?): HomeQuadModel {
        onMutation()
        this.recommend = recommend
        return this
    }

    fun sensorData(sensorData: ItemSensorData?): HomeQuadModel {
        onMutation()
        this.sensorData = sensorData
        return this
    }

    fun realPos(realPos: Int): HomeQuadModel {
        onMutation()
        this.realPos = realPos
        // index changes under the same onMutation as realPos. A direct write to the public index
        // field skips onMutation, and index is not part of equals or hashCode.
        this.index = realPos
        return this
    }

    fun listener(listener: BookClickListener?): HomeQuadModel {
        onMutation()
        this.listener = listener
        return this
    }

    fun visibleChangeListener(visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)?): HomeQuadModel {
        onMutation()
        this.visibleChangeListener = visibleChangeListener
        return this
    }

    fun fullVisibleChangeListener(fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)?): HomeQuadModel {
        onMutation()
        this.fullVisibleChangeListener = fullVisibleChangeListener
        return this
    }


    /**
     * Overridden only to return HomeQuadModel, so chained setter calls keep the subclass type.
     */
    override fun id(key: CharSequence?): HomeQuadModel {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(callback: SpanSizeOverrideCallback?): HomeQuadModel {
        super.spanSizeOverride(callback)
        return this
    }

    override fun buildView(parent: ViewGroup): BookGridSmallItem =
        BookGridSmallItem(parent.context).also {
            // The cell fills the width its span gives it, and its height comes from its content.
            it.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    // One view type per model class (Epoxy numbers the classes when this is 0).
    override fun getViewType(): Int = 0

    // The view is built in code, there is no layout resource.
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun bind(view: BookGridSmallItem) {
        super.bind(view)
        // Throws NullPointerException if book, recommend or sensorData is missing; the listeners
        // may be null.
        view.book = book!!
        view.recommend = recommend!!
        view.sensorData = sensorData!!
        view.listener = listener
        view.visibleChangeListener = visibleChangeListener
        view.fullVisibleChangeListener = fullVisibleChangeListener
        // Runs last, so bindData reads the values assigned above.
        view.bindData()
    }

    // A recycled view must not call back into the model it was bound to before.
    override fun unbind(view: BookGridSmallItem) {
        super.unbind(view)
        view.listener = null
        view.visibleChangeListener = null
        view.fullVisibleChangeListener = null
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: BookGridSmallItem) {
        // The callbacks come from the view, so after unbind has nulled them these states are
        // ignored. States 3 and 4 send false and then true to fullVisibleChangeListener, 5 and 6
        // send true and then false to visibleChangeListener, and every state still reaches super.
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
        if (other !is HomeQuadModel || !super.equals(other)) return false
        if (book != other.book) return false
        if (recommend != other.recommend) return false
        if (sensorData != other.sensorData) return false
        if (realPos != other.realPos) return false
        // Only presence is compared, so a fresh lambda on each build does not make the model
        // differ from the previous one.
        if ((listener == null) != (other.listener == null)) return false
        if ((visibleChangeListener == null) != (other.visibleChangeListener == null)) return false
        if ((fullVisibleChangeListener == null) != (other.fullVisibleChangeListener == null)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (book?.hashCode() ?: 0)
        result = 31 * result + (recommend?.hashCode() ?: 0)
        result = 31 * result + (sensorData?.hashCode() ?: 0)
        result = 31 * result + (realPos?.hashCode() ?: 0)
        // Matches equals: a listener adds 1 when set and 0 when not, so equal models hash alike.
        // For realPos 5, the step above gives 31 * result + 5.
        result = 31 * result + (if (listener != null) 1 else 0)
        result = 31 * result + (if (visibleChangeListener != null) 1 else 0)
        result = 31 * result + (if (fullVisibleChangeListener != null) 1 else 0)
        return result
    }
}
