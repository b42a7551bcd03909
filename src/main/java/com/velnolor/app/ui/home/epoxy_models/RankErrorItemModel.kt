package com.velnolor.app.ui.home.epoxy_models

import android.view.ViewGroup
import app.model.RankTitle
import com.airbnb.epoxy.EpoxyModel

/**
 * Epoxy model of a [RankErrorItem]: the retry row of a ranking block whose books failed to load.
 */
class RankErrorItemModel : EpoxyModel<RankErrorItem>() {
    private var retry: Boolean = false
    private var rankTitle: RankTitle? = null
    private var index: Int = 0
    private var select: Int = 0
    private var listener: ((Int, RankTitle) -> Unit)? = null

    fun retry(retry: Boolean): RankErrorItemModel {
        onMutation()
        this.retry = retry
        return this
    }

    fun rankTitle(rankTitle: RankTitle?): RankErrorItemModel {
        onMutation()
        this.rankTitle = rankTitle
        return this
    }

    fun index(index: Int): RankErrorItemModel {
        onMutation()
        this.index = index
        return this
    }

    fun select(select: Int): RankErrorItemModel {
        onMutation()
        this.select = select
        return this
    }

    fun listener(listener: ((Int, RankTitle) -> Unit)?): RankErrorItemModel {
        onMutation()
        this.listener = listener
        return this
    }

    /** Makes the retry button report clicks. */
    fun setRetry(): RankErrorItemModel {
        onMutation()
        retry = true
        return this
    }

    override fun id(key: CharSequence?): RankErrorItemModel {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(callback: SpanSizeOverrideCallback?): RankErrorItemModel {
        super.spanSizeOverride(callback)
        return this
    }

    override fun buildView(parent: ViewGroup): RankErrorItem =
        RankErrorItem(parent.context).also {
            it.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    // One view type per model class (Epoxy numbers the classes when this is 0).
    override fun getViewType(): Int = 0

    // The view is built in code, there is no layout resource.
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun bind(view: RankErrorItem) {
        super.bind(view)
        view.rankTitle = rankTitle!!
        view.index = index
        view.setSelect(select)
        view.listener = listener
        if (retry) view.setRetryClick()
    }

    // A recycled view must not call back into the model it was bound to before.
    override fun unbind(view: RankErrorItem) {
        super.unbind(view)
        view.listener = null
    }

    // Data fields compare by value, listeners only by whether they are set.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RankErrorItemModel || !super.equals(other)) return false
        if (retry != other.retry) return false
        if (rankTitle != other.rankTitle) return false
        if (index != other.index) return false
        if (select != other.select) return false
        if ((listener == null) != (other.listener == null)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (retry?.hashCode() ?: 0)
        result = 31 * result + (rankTitle?.hashCode() ?: 0)
        result = 31 * result + (index?.hashCode() ?: 0)
        result = 31 * result + (select?.hashCode() ?: 0)
        result = 31 * result + (if (listener != null) 1 else 0)
        return result
    }
}
