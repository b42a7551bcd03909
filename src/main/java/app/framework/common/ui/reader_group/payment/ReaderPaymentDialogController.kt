/*
 * Builds the Epoxy list for the reader's payment dialog from SKUs, payment channels and an
 * optional activity operation. Data arrives through setReaderPaymentData or the readerPaymentData
 * property. Either way the lists are stored, a default SKU is picked, that SKU is reported through
 * updatePayProduct, and a model build is requested. Clicks are forwarded to one shared
 * EpoxyOnItemClickListener with type codes: 31 for a SKU, 32 for the banner and 15 for a channel.
 * The host answers with updateCurrentSku or updateCurrentChannel, which change currentSelectedSku
 * or currentSelectedChannel and rebuild.
 */
package app.framework.common.ui.reader_group.payment

import android.view.View
import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentBannerModel
import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentChannelDialogItem_
import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentChannelTitleItemModel
import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentSkuDialogItemModel
import app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentSkuListTitleDialogItem_
import com.airbnb.epoxy.EpoxyController
import com.velnolor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.velnolor.app.ui.payment.SkuWrapper
import com.velnolor.app.ui.payment.epoxy_models.PaymentChannelCarouselModel_
import com.velnolor.app.ui.payment.epoxy_models.PaymentSkuCarouselModel_
import com.elritix.domain.model.PurchaseProduct.ProductType
import layout.PageLayout
import listener.BannerVisibleChangeListener
import app.model.ActOperationResult
import com.elritix.domain.model.ActOperation
import app.model.PaymentChannel
import reader.state.ReaderPaymentData
import app.model.PurchaseProduct as WeekCardProduct

/**
 * mLayout is read on every build for theme settings, so replacing it only shows after a rebuild.
 */
class ReaderPaymentDialogController(var mLayout: PageLayout) : EpoxyController() {
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    var bannerVisibleChangeListener: BannerVisibleChangeListener? = null
    private var firstSelect = true
    /**
     * Stays empty until data is set; setDefaultSku and buildModels both do nothing while it is
     * empty.
     */
    private var skus: List<SkuWrapper> = emptyList()
    private var paymentChannels: List<PaymentChannel>? = null
    private var weekCardProduct: WeekCardProduct? = null
    private var actOperation: ActOperationResult? = null
    /**
     * Receives the SKU at currentSelectedSku each time a default is computed or the user picks a
     * SKU.
     */
    var updatePayProduct: ((SkuWrapper) -> Unit)? = null
    var onItemVisibleChangeListener: ((View, String) -> Unit)? = null
    /**
     * Compared with each channel's channelCode when building, and also part of every SKU item's
     * ID, so changing it gives all SKU items new IDs.
     */
    private var currentSelectedChannel: String? = null
    /**
     * Index into skus that is passed to the carousel as the selected position.
     */
    private var currentSelectedSku: Int = 0

    /**
     *  计算进入页面默认选中的Sku
     */
    private fun computeSelectPos() {

        // Stays -1 until a rule matches; the rules are tried in order: subscription, then lowest
        // positive prizePremiumNum, then defaultSelected.
        var newSelectedSkuPosition = -1

        // 尝查找Product 为订阅（周卡）
        val firstSubscriptionIndex = skus.indexOfFirst { it.product.productType == ProductType.SUBSCRIPTION }

        // Example: types [COIN, SUBSCRIPTION, SUBSCRIPTION with defaultSelected] give 2; without
        // that flag they give 1.
        if (firstSubscriptionIndex >= 0) {
            // 看看押在接口中是否有指定某个自订阅项目为默认项目，有则选中该项目
            val mSubscriptionIndex =
                skus.indexOfFirst { it.product.defaultSelected && it.product.productType == ProductType.SUBSCRIPTION }
            if (mSubscriptionIndex >= 0) {
                newSelectedSkuPosition = mSubscriptionIndex
            } else {
                newSelectedSkuPosition = firstSubscriptionIndex
            }
        }

        // 如果还没找到要选中的sku, 最小的充值币价格
        if (newSelectedSkuPosition < 0) {
            // Non-positive prizes map to Integer.MAX_VALUE so they never win; prizes [0, 50, 20]
            // pick index 2.
            val productMinPricePrize = skus.minByOrNull { if (it.product.prizePremiumNum <= 0) Integer.MAX_VALUE else it.product.prizePremiumNum }
            // If every prize is non-positive, minByOrNull still returns an item, so its real prize
            // is checked again here.
            if (productMinPricePrize != null && productMinPricePrize.product.prizePremiumNum > 0) {
                newSelectedSkuPosition = skus.indexOf(productMinPricePrize)
            }
        }

        if (newSelectedSkuPosition < 0) {
            // Stays -1 when no SKU is flagged defaultSelected.
            newSelectedSkuPosition = skus.indexOfFirst { it.product.defaultSelected }
        }

        // If no rule matched, the position stays -1 and currentSelectedSku keeps its previous
        // value while that value is still an index into skus; otherwise it falls back to 0.
        if (newSelectedSkuPosition in 0 until skus.size) {
            currentSelectedSku = newSelectedSkuPosition
        } else if (currentSelectedSku !in skus.indices) {
            currentSelectedSku = 0
        }
    }

    /**
     * The defaults match the channel items, which pass only data.
     */
    private fun onItemClicked(type: Int = 15, data: Any? = null, k: String? = null) {
        epoxyOnItemClickListener?.onClick(type, data, k)
    }

    private fun setDefaultSku() {
        // Returning early keeps skus[currentSelectedSku] from indexing an empty list.
        if (skus.isEmpty())
            return
        computeSelectPos()
        // Runs after computeSelectPos, so the callback gets the newly chosen SKU.
        updatePayProduct?.invoke(skus[currentSelectedSku])
        requestModelBuild()
    }

    /**
     * Builds nothing unless both SKUs and channels are present.
     */
    override fun buildModels() {
        if (skus.isEmpty()) return
        if (paymentChannels.isNullOrEmpty()) return
        val channels = paymentChannels!!

        // Copied to a local so the smart cast holds on the mutable property.
        val actOperation = actOperation
        if (actOperation != null && actOperation.operations.isNotEmpty()) {
            // Only the first operation is shown as a banner.
            ReaderPaymentBannerModel()
                .withDefaultId()
                .act(actOperation.operations[0] as ActOperation)
                .listener { data: Any? -> onItemClicked(32, data) }
                .visibleChangeListener { isVisible, data ->
                    bannerVisibleChangeListener?.invoke("2", data.id.toString(), data.popPosition.toString(), isVisible, data.eventId, data.groupId.toString())
                }
                .addTo(this)
        }
        // With a single SKU, neither the title nor the carousel is added.
        if (skus.size > 1) {
            ReaderPaymentSkuListTitleDialogItem_()
                .withDefaultId()
                .nightTheme(mLayout.theme.settings.nightTheme)
                .apply {
                    // Finds the largest bonusPercent, and first takes that SKU's isNewUserEvent;
                    // the strict > keeps the earlier SKU on ties, so [10, 30, 30] takes index 1.
                    var percent = 0
                    var first = false
                    skus.forEach {
                        if (it.product.bonusPercent > percent) {
                            percent = it.product.bonusPercent
                            first = it.product.isNewUserEvent
                        }
                    }
                    first(first)
                    upPercent(percent)
                }
                .addTo(this)

            // The carousel and each item get the same selected index; a tap sends type 31 with the
            // item's index.
            PaymentSkuCarouselModel_()
                .withDefaultId()
                .selectedIndex(currentSelectedSku)
                .skuModels(skus.mapIndexed { index, wrapper ->
                    ReaderPaymentSkuDialogItemModel().mTheme(mLayout.theme.settings.themeId)
                        .withThemeId("paymentSkuItem ${wrapper.product.productId} $currentSelectedChannel")
                        .realIndex(index).selectPos(currentSelectedSku)
                        .product(wrapper)
                        .listener { position -> epoxyOnItemClickListener?.onClick(31, position, null) }
                        .visibleChangeListener { view, skuWrapper ->
                            onItemVisibleChangeListener?.invoke(view, skuWrapper.product.productId)
                        }
                }).addTo(this)
        }
        // With one channel, no channel section is added.
        if (!paymentChannels.isNullOrEmpty() && paymentChannels!!.size > 1) {
            ReaderPaymentChannelTitleItemModel()
                .withDialogItemId()
                .nightTheme(mLayout.theme.settings.nightTheme).addTo(this)

            PaymentChannelCarouselModel_()
                .withDefaultId()
                .topPadding(0)
                .itemSpacingDecoration(ItemSpacingDecoration(channels, 0))
                .items(channels.map { channel ->
                    ReaderPaymentChannelDialogItem_()
                        .withPaymentChannelId("paymentChannelDialogItem ${channel.channelId}")
                        .nightTheme(mLayout!!.theme.settings.nightTheme)
                        .themeId(mLayout!!.theme.settings.themeId)
                        .paymentChannel(channel)
                        .apply {
                            // orderType 4 is set only when the sole SKU is a FUELBAG product.
                            if (skus.size == 1 && skus[0].product.productType == ProductType.FUELBAG) orderType(4)
                        }
                        .selected(currentSelectedChannel == channel.channelCode)
                        .onlyOneChannel(channels.size == 1)
                        .onSelected { data: Any? -> onItemClicked(data = data) }
                }).addTo(this)
        }

    }

    fun setLayout(layout: PageLayout) {
        this.mLayout = layout
        requestModelBuild()
    }

    /**
     * All three fields are replaced at once; when skus is empty, setDefaultSku returns before
     * requesting a build.
     */
    fun setReaderPaymentData(readerPaymentData: ReaderPaymentData) {
        this.skus = readerPaymentData.skus
        this.paymentChannels = readerPaymentData.paymentChannels
        this.actOperation = readerPaymentData.actOperation
        setDefaultSku()
    }

    /** The reader page's name for setReaderPaymentData: the data last handed over. */
    var readerPaymentData: ReaderPaymentData? = null
        /**
         * JvmName keeps this setter's JVM signature apart from the setReaderPaymentData method.
         */
        @JvmName("updateReaderPaymentData") set(value) {
            field = value
            // A null value is stored but not forwarded, so the current lists stay in place.
            if (value != null) setReaderPaymentData(value)
        }

    /** The reader page's name for setOnEpoxyItemClickedListener. */
    var onEpoxyItemClickedListener: EpoxyOnItemClickListener?
        get() = epoxyOnItemClickListener
        /**
         * Renamed for the same JVM signature clash with setOnEpoxyItemClickedListener.
         */
        @JvmName("updateOnEpoxyItemClickedListener") set(value) {
            setOnEpoxyItemClickedListener(value)
        }

    /** Rebuilds the models after a theme change, so they pick up mLayout's new colours. */
    fun onReDraw() {
        requestModelBuild()
    }

    /**
     * position must be an index into skus, since it indexes the list directly.
     */
    fun updateCurrentSku(position: Int) {
        firstSelect = false
        this.currentSelectedSku = position
        updatePayProduct?.invoke(skus[currentSelectedSku])
        requestModelBuild()
    }

    fun updateCurrentChannel(channelId: String) {
        firstSelect = true
        currentSelectedChannel = channelId
        // Resetting to 0 first means that when no rule matches, computeSelectPos keeps 0 rather
        // than the old index.
        currentSelectedSku = 0
        setDefaultSku()
    }

    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        // One listener serves the banner, SKU and channel items.
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }
}
