/*
 * Holds one recommended book's data and callbacks for an Epoxy list and hands them to a
 * BookLikeItem on bind. Chained setters fill the model, each calling onMutation first. bind copies
 * the book, sensorData and three callbacks onto the view and then calls bindData, and unbind nulls
 * those callbacks again. Only two visibility states are forwarded, and they go to
 * visibleChangeListener.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.view.ViewGroup
import app.model.Book
import com.airbnb.epoxy.EpoxyModel
import com.velnolor.app.ui.home.ItemSensorData

/**
 * Epoxy model of a [BookLikeItem]: a book of the "you may like" list under the store blocks. listener takes the tag clicks, fullVisibleChangeListener the book clicks.
 */
class HomeTitleModel : EpoxyModel<BookLikeItem>() {
    /**
     * bind dereferences book and sensorData with !!, so both must be set before the model is
     * bound.
     */
    private var book: Book? = null
    private var sensorData: ItemSensorData? = null
    private var listener: ((String, String) -> Unit)? = null
    private var fullVisibleChangeListener: ((Book, ItemSensorData) -> Unit)? = null
    private var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    fun book(book: Book?): HomeTitleModel {
        // onMutation runs before the write so Epoxy can flag a change made after the model was
        // added to a controller.
        onMutation()
        this.book = book
        return this
    }

    fun sensorData(sensorData: ItemSensorData?): HomeTitleModel {
        onMutation()
        this.sensorData = sensorData
        return this
    }

    fun listener(listener: ((String, String) -> Unit)?): HomeTitleModel {
        onMutation()
        this.listener = listener
        return this
    }

    fun fullVisibleChangeListener(fullVisibleChangeListener: ((Book, ItemSensorData) -> Unit)?): HomeTitleModel {
        onMutation()
        this.fullVisibleChangeListener = fullVisibleChangeListener
        return this
    }

    fun visibleChangeListener(visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)?): HomeTitleModel {
        onMutation()
        this.visibleChangeListener = visibleChangeListener
        return this
    }


    /**
     * Overridden only to return HomeTitleModel, so chained setter calls keep the subclass type.
     */
    override fun id(key: CharSequence?): HomeTitleModel {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(callback: SpanSizeOverrideCallback?): HomeTitleModel {
        super.spanSizeOverride(callback)
        return this
    }

    override fun buildView(parent: ViewGroup): BookLikeItem =
        BookLikeItem(parent.context).also {
            // The row takes the full parent width, and its height comes from its content.
            it.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    // One view type per model class (Epoxy numbers the classes when this is 0).
    override fun getViewType(): Int = 0

    // The view is built in code, there is no layout resource.
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun bind(view: BookLikeItem) {
        super.bind(view)
        // Throws NullPointerException if book or sensorData is missing; all three listeners may be
        // null.
        view.book = book!!
        view.sensorData = sensorData!!
        // The model's names do not match the view's: listener goes to tagListener, and
        // fullVisibleChangeListener goes to the view's listener.
        view.tagListener = listener
        view.listener = fullVisibleChangeListener
        view.visibleChangeListener = visibleChangeListener
        // Runs last, so bindData sees every value assigned above.
        view.bindData()
    }

    // A recycled view must not call back into the model it was bound to before.
    override fun unbind(view: BookLikeItem) {
        super.unbind(view)
        view.tagListener = null
        // This clears the book-click callback that bind took from fullVisibleChangeListener.
        view.listener = null
        view.visibleChangeListener = null
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: BookLikeItem) {
        // Only states 5 and 6 are handled here, sending true and then false to the view's
        // visibleChangeListener; every state still reaches super.
        when (visibilityState) {
            5 -> view.visibleChangeListener?.invoke(true, view.sensorData)
            6 -> view.visibleChangeListener?.invoke(false, view.sensorData)
        }
        super.onVisibilityStateChanged(visibilityState, view)
    }

    // Data fields compare by value, listeners only by whether they are set.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HomeTitleModel || !super.equals(other)) return false
        if (book != other.book) return false
        if (sensorData != other.sensorData) return false
        // Only presence is compared, so fresh lambdas on each build keep the model equal to the
        // previous one.
        if ((listener == null) != (other.listener == null)) return false
        if ((fullVisibleChangeListener == null) != (other.fullVisibleChangeListener == null)) return false
        if ((visibleChangeListener == null) != (other.visibleChangeListener == null)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (book?.hashCode() ?: 0)
        result = 31 * result + (sensorData?.hashCode() ?: 0)
        // Matches equals: each listener adds 1 when set and 0 when not, so equal models get equal
        // hashes.
        result = 31 * result + (if (listener != null) 1 else 0)
        result = 31 * result + (if (fullVisibleChangeListener != null) 1 else 0)
        result = 31 * result + (if (visibleChangeListener != null) 1 else 0)
        return result
    }
}
