/*
 * Holds one store title row for an Epoxy list. The controller chains the setters to fill the
 * fields, then buildView makes a TitleItem in code. bind copies the fields and both listeners onto
 * that view before asking it to draw, and unbind clears the listeners again. equals and hashCode
 * decide whether a changed model counts as different. title must be set before bind, since bind
 * dereferences it with !!.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.view.ViewGroup
import app.model.StoreRecommend
import com.airbnb.epoxy.EpoxyModel

/**
 * Epoxy model of a [TitleItem]: the title row of a store block, with its colour, paddings and group index.
 */
class TitleItemModel : EpoxyModel<TitleItem>() {
    private var title: StoreRecommend? = null
    private var position: Int = 0
    private var color: Int = 0
    private var bottomPadding: Int = 0
    private var topPadding: Int = 0
    private var groupIndex: Int = 0
    private var listener: ((String) -> Unit)? = null
    /**
     * Handed to the view as changeListener and called with an Int and the row's StoreRecommend.
     */
    private var titleClickListener: ((Int, StoreRecommend) -> Unit)? = null

    fun title(title: StoreRecommend?): TitleItemModel {
        // onMutation lets Epoxy check that the model is not changed after it was added to a
        // controller. Every setter calls it before writing and returns this, so calls chain.
        onMutation()
        this.title = title
        return this
    }

    fun position(position: Int): TitleItemModel {
        onMutation()
        this.position = position
        return this
    }

    fun color(color: Int): TitleItemModel {
        onMutation()
        this.color = color
        return this
    }

    fun bottomPadding(bottomPadding: Int): TitleItemModel {
        onMutation()
        this.bottomPadding = bottomPadding
        return this
    }

    fun topPadding(topPadding: Int): TitleItemModel {
        onMutation()
        this.topPadding = topPadding
        return this
    }

    fun groupIndex(groupIndex: Int): TitleItemModel {
        onMutation()
        this.groupIndex = groupIndex
        return this
    }

    fun listener(listener: ((String) -> Unit)?): TitleItemModel {
        onMutation()
        this.listener = listener
        return this
    }

    fun titleClickListener(titleClickListener: ((Int, StoreRecommend) -> Unit)?): TitleItemModel {
        onMutation()
        this.titleClickListener = titleClickListener
        return this
    }


    override fun id(key: CharSequence?): TitleItemModel {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(callback: SpanSizeOverrideCallback?): TitleItemModel {
        super.spanSizeOverride(callback)
        return this
    }

    override fun buildView(parent: ViewGroup): TitleItem =
        TitleItem(parent.context).also {
            it.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    // One view type per model class (Epoxy numbers the classes when this is 0).
    override fun getViewType(): Int = 0

    // The view is built in code, there is no layout resource.
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun bind(view: TitleItem) {
        super.bind(view)
        // Throws NullPointerException when title() was never called or was given null.
        view.recommend = title!!
        view.index = position
        view.listener = listener
        view.changeListener = titleClickListener
        // A colour of 0 clears an earlier colour; the view has no background of its own.
        if (color != 0) view.setBackgroundColor(color)
        else view.background = null
        // Left and right padding are always reset to 0, so a recycled view keeps no side padding;
        // topPadding 16 and bottomPadding 8 give setPadding(0, 16, 0, 8) in pixels.
        view.setPadding(0, topPadding, 0, bottomPadding)
        // bindData runs last, after every field and the padding are set, so the view reads this
        // model's values.
        view.bindData()
    }

    // A recycled view must not call back into the model it was bound to before.
    override fun unbind(view: TitleItem) {
        super.unbind(view)
        view.listener = null
        view.changeListener = null
    }

    // Data fields compare by value, listeners only by whether they are set.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TitleItemModel || !super.equals(other)) return false
        if (title != other.title) return false
        if (position != other.position) return false
        if (color != other.color) return false
        if (bottomPadding != other.bottomPadding) return false
        if (topPadding != other.topPadding) return false
        if (groupIndex != other.groupIndex) return false
        // Swapping one non-null lambda for another leaves the models equal, so a new listener
        // alone is not a change for Epoxy.
        if ((listener == null) != (other.listener == null)) return false
        if ((titleClickListener == null) != (other.titleClickListener == null)) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from EpoxyModel's own hash, then folds in each field with the factor 31, in the
        // same order as equals.
        var result = super.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (bottomPadding?.hashCode() ?: 0)
        result = 31 * result + (topPadding?.hashCode() ?: 0)
        result = 31 * result + (groupIndex?.hashCode() ?: 0)
        // A set listener adds 1 and an unset one adds 0. This matches equals, which compares
        // listeners only by null, so equal models hash the same.
        result = 31 * result + (if (listener != null) 1 else 0)
        result = 31 * result + (if (titleClickListener != null) 1 else 0)
        return result
    }
}
