/*
 * Turns the coin store's state into Epoxy rows. Each setter stores its part and requests a
 * rebuild, and buildModels then emits the rows in a fixed order. Listeners are kept in nullable
 * fields and read when a click happens, so one set after a build still takes effect, and a missing
 * one makes the click do nothing. Every row is a ViewModel wrapping a view built in code.
 */
package com.velnolor.app.ui.payment

import android.view.View
import android.view.ViewGroup
import app.model.PaymentChannel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.elritix.domain.model.ActOperation
import com.velnolor.app.ui.payment.epoxy_models.PaymentBanner
import com.velnolor.app.ui.payment.epoxy_models.PaymentChannelItem_
import com.velnolor.app.ui.payment.epoxy_models.PaymentFooter
import com.velnolor.app.ui.payment.epoxy_models.PaymentSkuItem

/**
 * The coin store's list: the event banner, the payment channels (when there is a choice), the
 * products of the selected channel and the purchase tips. Clicks reach the store as
 * (13, product), (14, banner event) and (15, channel code).
 */
class PaymentController : EpoxyController() {
    /**
     * This stays null until setOnEpoxyItemClickedListener is called. It is invoked with ?., so
     * clicks before then are dropped.
     */
    private var itemClickListener: ((Int, Any?) -> Unit)? = null
    private var bannerVisibleListener: ((String, String, String, Boolean, String, String) -> Unit)? = null
    private var limitFinishListener: (() -> Unit)? = null

    private var channels: List<PaymentChannel> = emptyList()
    private var products: List<SkuWrapper> = emptyList()
    private var currentChannel: String? = null
    private var act: ActOperation? = null

    /** Every item spans the whole row. */
    val spanSize = EpoxyModel.SpanSizeOverrideCallback { totalSpanCount, _, _ -> totalSpanCount }

    fun setOnEpoxyItemClickedListener(listener: (Int, Any?) -> Unit) {
        itemClickListener = listener
    }

    /** (banner type, banner id, position, visible, event id, group id) of the event banner. */
    fun setOnBannerItemVisibleChangeListener(listener: (String, String, String, Boolean, String, String) -> Unit) {
        bannerVisibleListener = listener
    }

    /** A limited-time product ran out: the store reloads the channel. */
    fun setLimitFinishListener(listener: () -> Unit) {
        limitFinishListener = listener
    }

    fun setProducts(channels: List<PaymentChannel>, products: List<SkuWrapper>) {
        this.channels = channels
        this.products = products
        requestModelBuild()
    }

    fun updateCurrentChannel(channel: String) {
        currentChannel = channel
        requestModelBuild()
    }

    fun setActBanner(act: Any?) {
        // A value that is not an ActOperation, null included, clears the banner instead of
        // throwing.
        this.act = act as? ActOperation
        requestModelBuild()
    }

    override fun buildModels() {
        act?.let { banner ->
            ViewModel("paymentBanner " + banner.id, ::PaymentBanner) { view ->
                view.act = banner
                view.listener = { itemClickListener?.invoke(14, banner) }
                view.visibleChangeListener = { visible ->
                    bannerVisibleListener?.invoke(
                        banner.type.toString(), banner.id.toString(), "0", visible, banner.eventId, banner.groupId.toString()
                    )
                }
                view.bindAct()
            }.addTo(this)
        }
        // With channels of size 0 or 1, no channel rows are added at all; only banner, products
        // and footer remain.
        if (channels.size > 1) {
            channels.forEach { channel ->
                PaymentChannelItem_().also {
                    it.id("paymentChannel " + channel.channelCode)
                    it.paymentChannel = channel
                    // Selection is by channel code. If currentChannel is null or matches no code,
                    // no channel shows as selected.
                    it.selected = channel.channelCode == currentChannel
                    it.onlyOneChannel = false
                    it.onChannelSelected = { selected -> itemClickListener?.invoke(15, selected.channelCode) }
                    add(it)
                }
            }
        }
        // Each product row's id includes currentChannel, so switching channel produces new ids.
        // Epoxy then treats the rows as new rows rather than updates of the old ones.
        products.forEach { sku ->
            ViewModel("paymentSku " + sku.product.productId + " " + currentChannel, ::PaymentSkuItem) { view ->
                view.product = sku
                view.listener = { itemClickListener?.invoke(13, it) }
                view.limitFinishListener = { limitFinishListener?.invoke() }
                view.bindSku()
            }.addTo(this)
        }
        // The footer appears only when at least one product exists. An empty product list shows
        // just the banner and channel rows.
        if (products.isNotEmpty()) {
            ViewModel("paymentFooter", ::PaymentFooter) { it.bindContent() }.addTo(this)
        }
    }

    /** A full-width row made of one of the store's item views. */
    private inner class ViewModel<V : View>(
        key: String,
        private val create: (android.content.Context) -> V,
        private val bindView: (V) -> Unit
    ) : EpoxyModel<V>() {
        /**
         * The key becomes the model id, so keys must stay unique within one build. Two products
         * with the same id on one channel would share an id.
         */
        init {
            id(key)
            spanSizeOverride(spanSize)
        }

        /**
         * buildView is overridden, so no layout resource is used to make the view.
         */
        override fun getDefaultLayout(): Int = 0

        /**
         * The view is created in code rather than inflated into a parent, so it gets match-parent
         * width and wrap-content height here.
         */
        override fun buildView(parent: ViewGroup): View = create(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        override fun bind(view: V) = bindView(view)

        /**
         * Only banner rows forward visibility changes. The banner reports them through
         * visibleChangeListener, which passes position "0" to bannerVisibleListener.
         */
        override fun onVisibilityStateChanged(visibilityState: Int, view: V) {
            (view as? PaymentBanner)?.dispatchEvent(visibilityState)
        }
    }

    companion object {
        /** The span size of every payment item (ErrorMapper's span callback): the whole row. */
        @JvmStatic
        fun spanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount
    }
}
