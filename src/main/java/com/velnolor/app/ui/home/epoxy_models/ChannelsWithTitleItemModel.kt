package com.velnolor.app.ui.home.epoxy_models

import android.view.ViewGroup
import app.model.StoreRecommend
import com.airbnb.epoxy.EpoxyModel

/**
 * Epoxy model of a [ChannelsWithTitleItem]: the channel entries of a store block.
 */
class ChannelsWithTitleItemModel : EpoxyModel<ChannelsWithTitleItem>() {
    private var recommend: StoreRecommend? = null
    private var listener: ((String, String) -> Unit)? = null

    fun recommend(recommend: StoreRecommend?): ChannelsWithTitleItemModel {
        onMutation()
        this.recommend = recommend
        return this
    }

    fun listener(listener: ((String, String) -> Unit)?): ChannelsWithTitleItemModel {
        onMutation()
        this.listener = listener
        return this
    }


    override fun id(key: CharSequence?): ChannelsWithTitleItemModel {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(callback: SpanSizeOverrideCallback?): ChannelsWithTitleItemModel {
        super.spanSizeOverride(callback)
        return this
    }

    override fun buildView(parent: ViewGroup): ChannelsWithTitleItem =
        ChannelsWithTitleItem(parent.context).also {
            it.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    // One view type per model class (Epoxy numbers the classes when this is 0).
    override fun getViewType(): Int = 0

    // The view is built in code, there is no layout resource.
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun bind(view: ChannelsWithTitleItem) {
        super.bind(view)
        view.recommend = recommend!!
        view.listener = listener
        view.attachTouchListener()
        view.refreshChannels()
    }

    // A recycled view must not call back into the model it was bound to before.
    override fun unbind(view: ChannelsWithTitleItem) {
        super.unbind(view)
        view.listener = null
    }

    // Data fields compare by value, listeners only by whether they are set.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChannelsWithTitleItemModel || !super.equals(other)) return false
        if (recommend != other.recommend) return false
        if ((listener == null) != (other.listener == null)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (recommend?.hashCode() ?: 0)
        result = 31 * result + (if (listener != null) 1 else 0)
        return result
    }
}
