package com.velnolor.app.ui.home.epoxy_models

import android.view.ViewGroup
import app.model.StoreRecommend
import com.airbnb.epoxy.EpoxyModel

/**
 * Epoxy model of an [ErrorItem]: the retry row of a store block whose content failed to load.
 */
class ErrorItemModel : EpoxyModel<ErrorItem>() {
    private var retry: Boolean = false
    private var recommend: StoreRecommend? = null
    private var retryListener: ((Int) -> Unit)? = null

    fun retry(retry: Boolean): ErrorItemModel {
        onMutation()
        this.retry = retry
        return this
    }

    fun recommend(recommend: StoreRecommend?): ErrorItemModel {
        onMutation()
        this.recommend = recommend
        return this
    }

    fun retryListener(retryListener: ((Int) -> Unit)?): ErrorItemModel {
        onMutation()
        this.retryListener = retryListener
        return this
    }

    /** Makes the retry button report clicks. */
    fun setRetry(): ErrorItemModel {
        onMutation()
        retry = true
        return this
    }

    override fun id(key: CharSequence?): ErrorItemModel {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(callback: SpanSizeOverrideCallback?): ErrorItemModel {
        super.spanSizeOverride(callback)
        return this
    }

    override fun buildView(parent: ViewGroup): ErrorItem =
        ErrorItem(parent.context).also {
            it.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    // One view type per model class (Epoxy numbers the classes when this is 0).
    override fun getViewType(): Int = 0

    // The view is built in code, there is no layout resource.
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun bind(view: ErrorItem) {
        super.bind(view)
        view.recommend = recommend!!
        view.listener = retryListener
        if (retry) view.initClickListener()
    }

    // A recycled view must not call back into the model it was bound to before.
    override fun unbind(view: ErrorItem) {
        super.unbind(view)
        view.listener = null
    }

    // Data fields compare by value, listeners only by whether they are set.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ErrorItemModel || !super.equals(other)) return false
        if (retry != other.retry) return false
        if (recommend != other.recommend) return false
        if ((retryListener == null) != (other.retryListener == null)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (retry?.hashCode() ?: 0)
        result = 31 * result + (recommend?.hashCode() ?: 0)
        result = 31 * result + (if (retryListener != null) 1 else 0)
        return result
    }
}
