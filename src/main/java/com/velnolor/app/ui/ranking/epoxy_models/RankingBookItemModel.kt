/*
 * Holds one ranking book, its index and three callbacks, and builds a full-width BookRankingItem
 * in code to show them. Each chained setter calls onMutation before it writes its field. bind
 * copies the fields onto the view and then calls bindData; unbind clears the view's callbacks.
 * Visibility states 5 and 6 are forwarded to the view's listener. equals and hashCode compare the
 * data by value and the callbacks only by whether they are set.
 */
package com.velnolor.app.ui.ranking.epoxy_models

import android.view.ViewGroup
import app.model.RankBook
import com.airbnb.epoxy.EpoxyModel
import listener.BannerVisibleListener

/**
 * Epoxy model of a [BookRankingItem]: a book of a ranking list, with its rank (index + 1 is shown).
 */
class RankingBookItemModel : EpoxyModel<BookRankingItem>() {
    /**
     * Null until book() is called; bind unwraps it with !!, so it must be set to a non-null book
     * before binding.
     */
    private var book: RankBook? = null
    private var index: Int = 0
    private var onItemClick: ((RankBook, Int) -> Unit)? = null
    private var onTitleClick: ((String) -> Unit)? = null
    private var onItemVisibleChange: BannerVisibleListener<RankBook?, Boolean?, Int?>? = null

    fun book(book: RankBook?): RankingBookItemModel {
        // Epoxy's onMutation check runs before the field changes, so a model that is already added
        // is rejected before it is altered.
        onMutation()
        this.book = book
        return this
    }

    fun index(index: Int): RankingBookItemModel {
        onMutation()
        this.index = index
        return this
    }

    fun onItemClick(onItemClick: ((RankBook, Int) -> Unit)?): RankingBookItemModel {
        onMutation()
        this.onItemClick = onItemClick
        return this
    }

    fun onTitleClick(onTitleClick: ((String) -> Unit)?): RankingBookItemModel {
        onMutation()
        this.onTitleClick = onTitleClick
        return this
    }

    fun onItemVisibleChange(onItemVisibleChange: BannerVisibleListener<RankBook?, Boolean?, Int?>?): RankingBookItemModel {
        onMutation()
        this.onItemVisibleChange = onItemVisibleChange
        return this
    }


    /**
     * Overridden only to narrow the return type, so a chain that starts with id() keeps the
     * RankingBookItemModel setters.
     */
    override fun id(key: CharSequence?): RankingBookItemModel {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(callback: SpanSizeOverrideCallback?): RankingBookItemModel {
        super.spanSizeOverride(callback)
        return this
    }

    override fun buildView(parent: ViewGroup): BookRankingItem =
        BookRankingItem(parent.context).also {
            it.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    // One view type per model class (Epoxy numbers the classes when this is 0).
    override fun getViewType(): Int = 0

    // The view is built in code, there is no layout resource.
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun bind(view: BookRankingItem) {
        super.bind(view)
        // Throws NullPointerException if no book was given.
        view.book = book!!
        view.rank = index
        view.listener = onItemClick
        view.mFlItemClick = onTitleClick
        view.visibleChangeListener = onItemVisibleChange
        view.bindData()
    }

    // A recycled view must not call back into the model it was bound to before.
    override fun unbind(view: BookRankingItem) {
        super.unbind(view)
        view.listener = null
        view.mFlItemClick = null
        view.visibleChangeListener = null
    }

    /**
     * State 5 reports true and state 6 reports false, with the bound view's book and this model's
     * index; every other state is only passed to super.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, view: BookRankingItem) {
        when (visibilityState) {
            // Goes through the view's listener, which unbind sets to null, so a view that is no
            // longer bound reports nothing.
            5 -> view.visibleChangeListener?.invoke(view.book, true, index)
            6 -> view.visibleChangeListener?.invoke(view.book, false, index)
        }
        super.onVisibilityStateChanged(visibilityState, view)
    }

    // Data fields compare by value, listeners only by whether they are set.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RankingBookItemModel || !super.equals(other)) return false
        if (book != other.book) return false
        if (index != other.index) return false
        // Replacing one lambda with another leaves the models equal, so Epoxy can keep the view
        // bound to the earlier callback.
        if ((onItemClick == null) != (other.onItemClick == null)) return false
        if ((onTitleClick == null) != (other.onTitleClick == null)) return false
        if ((onItemVisibleChange == null) != (other.onItemVisibleChange == null)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (book?.hashCode() ?: 0)
        result = 31 * result + (index?.hashCode() ?: 0)
        // Each flag adds 1 or 0 after multiplying by 31. For example, with super hash h, a null
        // book, index 0 and all three callbacks set, the result is (((h·31)·31+1)·31+1)·31+1.
        result = 31 * result + (if (onItemClick != null) 1 else 0)
        result = 31 * result + (if (onTitleClick != null) 1 else 0)
        result = 31 * result + (if (onItemVisibleChange != null) 1 else 0)
        return result
    }
}
