package com.velnolor.app.ui.home.epoxy_models

import android.view.ViewGroup
import app.model.RankTitle
import app.model.StoreRecommend
import com.airbnb.epoxy.EpoxyModel

/**
 * Epoxy model of a [RankTitleItem]: the title row of a store ranking block.
 */
class RankTitleItemModel : EpoxyModel<RankTitleItem>() {
    private var recommend: StoreRecommend? = null
    private var index: Int = 0
    private var rankTitle: RankTitle? = null
    private var padding: Int = 0
    private var listener: ((RankTitle) -> Unit)? = null

    fun recommend(recommend: StoreRecommend?): RankTitleItemModel {
        onMutation()
        this.recommend = recommend
        return this
    }

    fun index(index: Int): RankTitleItemModel {
        onMutation()
        this.index = index
        return this
    }

    fun rankTitle(rankTitle: RankTitle?): RankTitleItemModel {
        onMutation()
        this.rankTitle = rankTitle
        return this
    }

    fun padding(padding: Int): RankTitleItemModel {
        onMutation()
        this.padding = padding
        return this
    }

    fun listener(listener: ((RankTitle) -> Unit)?): RankTitleItemModel {
        onMutation()
        this.listener = listener
        return this
    }


    override fun id(key: CharSequence?): RankTitleItemModel {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(callback: SpanSizeOverrideCallback?): RankTitleItemModel {
        super.spanSizeOverride(callback)
        return this
    }

    override fun buildView(parent: ViewGroup): RankTitleItem =
        RankTitleItem(parent.context).also {
            it.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    // One view type per model class (Epoxy numbers the classes when this is 0).
    override fun getViewType(): Int = 0

    // The view is built in code, there is no layout resource.
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun bind(view: RankTitleItem) {
        super.bind(view)
        view.recommend = recommend!!
        view.rankTitle = rankTitle!!
        view.setPadding(0, padding, 0, 0)
        view.listener = listener
        view.bindData()
    }

    // A recycled view must not call back into the model it was bound to before.
    override fun unbind(view: RankTitleItem) {
        super.unbind(view)
        view.listener = null
    }

    // Data fields compare by value, listeners only by whether they are set.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RankTitleItemModel || !super.equals(other)) return false
        if (recommend != other.recommend) return false
        if (index != other.index) return false
        if (rankTitle != other.rankTitle) return false
        if (padding != other.padding) return false
        if ((listener == null) != (other.listener == null)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (recommend?.hashCode() ?: 0)
        result = 31 * result + (index?.hashCode() ?: 0)
        result = 31 * result + (rankTitle?.hashCode() ?: 0)
        result = 31 * result + (padding?.hashCode() ?: 0)
        result = 31 * result + (if (listener != null) 1 else 0)
        return result
    }
}
