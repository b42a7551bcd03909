/*
 * Builds the Epoxy model list for the payment dialog from the channels and SKUs passed to
 * setProducts. Each click goes to one EpoxyOnItemClickListener as an action code: 15 for a
 * channel, 31 for a SKU position and 13 for a buy. The selected SKU index is shared state:
 * setProducts and updateCurrentChannel recompute it through computeSelectPos, updateCurrentSku
 * sets it directly, and each then requests a rebuild that reads it. The selected channel code only
 * marks the matching channel item and becomes part of the SKU item ids.
 */
package com.velnolor.app.ui.payment.dialog

import app.framework.common.ui.reader_group.payment.ItemSpacingDecoration
import app.model.ActOperationResult
import android.view.View
import app.model.PaymentChannel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.GroupModel_
import com.velnolor.app.ui.home.model_helpers.carouselNoSnapBuilder
import com.velnolor.app.R
import com.velnolor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.velnolor.app.ui.home.ItemSensorData

import com.velnolor.app.ui.payment.SkuWrapper
import com.velnolor.app.ui.payment.epoxy_models.PaymentBuyButtonModel
import com.velnolor.app.ui.payment.epoxy_models.PaymentChannelItem_
import com.velnolor.app.ui.payment.epoxy_models.PaymentChannelTitleItem_
import com.velnolor.app.ui.payment.epoxy_models.PaymentSkuCarouselModel
import com.velnolor.app.ui.payment.epoxy_models.PaymentSkuItemModel
import com.velnolor.app.ui.payment.epoxy_models.PaymentSkuListTitleItem_
import com.elritix.domain.model.PurchaseProduct
import paymentdata.code

class PaymentDialogController : EpoxyController() {

    /**
     * Receives every click this controller reports; while it is null, onItemClicked drops the
     * click.
     */
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    private var paymentChannels: List<PaymentChannel>? = null
    /**
     * Stays null until updateCurrentChannel is called, and is compared with each
     * PaymentChannel.code to mark the selected channel item.
     */
    private var currentSelectedChannel: String? = null

    private var skus: List<SkuWrapper> = listOf()
    /**
     * Index into skus read by the carousel, the buy button and handleClick, so it must lie within
     * skus whenever a build or a buy click runs.
     */
    private var currentSelectedSku: Int = 0

    private var act: ActOperationResult? = null

    /**
     * Picks the SKU with the smallest positive prizePremiumNum, counting zero or negative values
     * as Int.MAX_VALUE so they never win; ties keep the earlier SKU because the comparison is
     * strict. For values [0, 50, 30, 30] the counted values are [MAX, 50, 30, 30], so index 2 is
     * chosen. With no positive value, the first defaultSelected SKU is used; with neither,
     * currentSelectedSku keeps whatever the caller left in it.
     */
    private fun computeSelectPos() {
        val count = skus.size
        val work = skus
        var min: SkuWrapper? = null
        val it = work.iterator()
        if (it.hasNext()) {
            min = it.next()
            if (it.hasNext()) {
                // The first SKU seeds the minimum; with a single SKU the loop is skipped and that
                // SKU is judged only by the check below.
                var minValue = min.product.prizePremiumNum.takeIf { it > 0 } ?: Int.MAX_VALUE
                do {
                    val e = it.next()
                    var v = e.product.prizePremiumNum
                    v = v.takeIf { it > 0 } ?: Int.MAX_VALUE
                    if (minValue > v) {
                        min = e
                        minValue = v
                    }
                } while (it.hasNext())
            }
        }

        // min stays the first SKU even when no value is positive, so its own value is checked
        // before it counts as the discounted pick.
        val newSelectedIndex = if (min?.product?.prizePremiumNum ?: 0 > 0) {
            work.indexOf(min)
        } else {
            -1
        } // 选中折扣价最低的一项
        val select = if (newSelectedIndex >= 0) {
            newSelectedIndex
        } else {
            skus.indexOfFirst {
                it.product.defaultSelected
            }
        } // 否则选中默认选中项

        // Both searches give -1 for an empty list, so this guard leaves the index unchanged then.
        if (select >= 0 && select < count) {
            currentSelectedSku = select
        }
    }

    fun onItemClicked(action: Int, item: Any? = null, extra: String? = null) {
        epoxyOnItemClickListener?.onClick(action, item, extra)
    }

    companion object {
        /**
         * A click on the buy button: reports action 13 with the SKU selected at click time, as the
         * button model's onBuyClick does.
         */
        @JvmStatic
        fun handleClick(controller: PaymentDialogController, view: View) {
            controller.onItemClicked(13, controller.skus[controller.currentSelectedSku])
        }
    }

    override fun buildModels() {
        // With no SKUs nothing is built, not even the channel list, and the buy button below could
        // not index skus.
        if (skus.isEmpty()) {
            return
        }

        // Every remaining model, including the SKU list and the buy button, is built inside this
        // block, so a null or empty channel list leaves the dialog with no models.
        paymentChannels?.takeIf { it.isNotEmpty() }?.let { channels ->
            if (channels.size > 1) {
                PaymentChannelTitleItem_().id("paymentChannelTitleDialogItem").addTo(this)

                GroupModel_().apply {
                    id("paymentChannelsList")
                    layout(R.layout.nested_scroll_host_group)

                    carouselNoSnapBuilder(this@PaymentDialogController) {
                        id("carouselNoSnap")
                        paddingDp(0)
                        itemDecoration(ItemSpacingDecoration(channels, 2))
                        channels.forEach { channel: PaymentChannel ->
                            PaymentChannelItem_().id("paymentChannelDialogItem " + channel.code).let {
                                it.paymentChannel(channel)
                                if (this@PaymentDialogController.skus.size == 1 && this@PaymentDialogController.skus[0].product.productType == PurchaseProduct.ProductType.FUELBAG) {
                                    it.orderType(4)
                                } // 只有一个 SKU 且为 FUELBAG 商品
                                val selected = channel.code == this@PaymentDialogController.currentSelectedChannel
                                it.selected(selected)
                                it.onlyOneChannel(channels.size == 1)
                                // The item hands back a channel string, reported as action 15; the
                                // selection changes only when the caller answers with
                                // updateCurrentChannel.
                                it.onChannelSelected { channelString: String? ->
                                    this@PaymentDialogController.onItemClicked(
                                        15,
                                        channelString
                                    )
                                }
                                add(it)
                            }
                        }
                    }
                }.addTo(this)
            } // 渠道大于1个显示

            // The title and carousel appear only for two or more SKUs; a single SKU gets just the
            // buy button.
            if (skus.size > 1) {
                var topUpFirst = false
                var upPercent = 0

                // Keeps the highest bonusPercent and the isNewUserEvent flag of the first SKU that
                // reaches it: for bonuses [10, 20, 20], upPercent is 20 and topUpFirst comes from
                // index 1. With no bonus above 0, the title gets 0 and false.
                skus.forEach {
                    if (it.product.bonusPercent > upPercent) {
                        topUpFirst = it.product.isNewUserEvent
                        upPercent = it.product.bonusPercent
                    }
                }

                PaymentSkuListTitleItem_().id("paymentSkuListTitleDialogItem")
                    .topUpFirst(topUpFirst)
                    .upPercent(upPercent)
                    .addTo(this)

                // Item ids include the selected channel, so a channel change gives every SKU item
                // a new id. A SKU click reports its position as action 31 and leaves the selection
                // to updateCurrentSku.
                PaymentSkuCarouselModel().id("paymentSkuCarousel").selectedPosition(currentSelectedSku).items(skus.mapIndexed { index, sku ->
                    PaymentSkuItemModel()
                        .id("paymentSkuItem " + sku.product.productId + " " + currentSelectedChannel)
                        .position(index)
                        .selectedPosition(currentSelectedSku)
                        .sku(sku)
                        .onItemClick { position ->
                            onItemClicked(
                                31,
                                position
                            )
                        }
                }).addTo(this)            }

            PaymentBuyButtonModel()
                .id("paymentBuyButton")
                .product(skus[currentSelectedSku])
                .onBuyClick {
                    // Reads currentSelectedSku at tap time, not at build time, just as handleClick
                    // does.
                    onItemClicked(13, skus[currentSelectedSku])
                }.addTo(this)
        }
    }


    /**
     * Stores both lists as given and requests a rebuild; an empty channel list still hides
     * everything in buildModels.
     */
    fun setProducts(channels: List<PaymentChannel>, list: List<SkuWrapper>) {
        skus = list
        paymentChannels = channels

        // currentSelectedSku is reset here only when out of range. With no discounted or default
        // SKU, the old index stays as long as it is still in range.
        if (currentSelectedSku !in list.indices) {
            currentSelectedSku = 0
        }
        computeSelectPos()
        requestModelBuild()
    }

    fun updateCurrentChannel(channel: String) {
        currentSelectedChannel = channel
        // Resetting to 0 first makes the first SKU the fallback when no SKU is discounted or
        // marked default.
        currentSelectedSku = 0

        computeSelectPos()
        requestModelBuild()
    }

    /**
     * Sets the index with no recompute and no range check, so the value must lie within skus: the
     * next build and any buy click index skus with it.
     */
    fun updateCurrentSku(currentSelectedSku: Int) {
        this.currentSelectedSku = currentSelectedSku

        requestModelBuild()
    }

    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }

    /** The payment dialog hands a plain (action, item) function. */
    fun setOnEpoxyItemClickedListener(onClick: (Int, Any?) -> Unit) {
        // Adapts the plain function to the listener interface, dropping extra and sensorData.
        setOnEpoxyItemClickedListener(object : EpoxyOnItemClickListener {
            override fun onClick(type: Int, data: Any?, extra: String?, sensorData: ItemSensorData?) {
                onClick(type, data)
            }
        })
    }
}
