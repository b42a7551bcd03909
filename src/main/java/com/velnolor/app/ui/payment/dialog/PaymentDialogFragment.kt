/*
 * Runs a bottom-sheet payment dialog: it lists purchasable products for the chosen payment
 * channel, creates an order for the tapped product, and hands the order either to an in-app
 * billing client or to a web pay URL. User actions arrive through handleEvent from the list
 * controller and go to the view model. The view model reports back through Rx subjects (channels,
 * channelState, productState, orderState, purchaseResult, completedPurchases), which onViewCreated
 * subscribes to on the main thread. Billing clients report through the PaymentListener callbacks.
 * currentPlatform, selectedChannel, pendingProduct and pendingCount hold the state that these
 * paths share.
 */
package com.velnolor.app.ui.payment.dialog

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.reader_group.extra.SpacingItemDecoration
import billing.OrderResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import app.util.UiUtils
import com.velnolor.app.BaseBindingDialogFragment
import com.velnolor.app.R
import com.velnolor.app.ui.payment.CompleteOrder
import com.velnolor.app.ui.payment.SkuWrapper
import platforms.PaymentPlatforms
import databinding.DialogFragmentPaymentLayoutBinding
import errors.ErrorMessages
import checkout.PaymentClients as PaymentClientFactory
import group.deny.app.analytics.SensorsAnalytics
import group.deny.velnolor.injection.AppInjection as Injection
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_google.payment.GooglePlayPayment
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicInteger
import com.velnolor.app.ui.payment.LoadingDialog
import model.PaymentChannel
import app.model.PaymentOrder
import app.model.PaymentResult
import app.model.PurchaseProduct
import app.deeplink.DeepLinkRouter as UrlNavigator
import paymentdata.PaymentResultModel
import paymentdata.ProductDetail
import payment.PurchaseInfo
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState
import resource.Resource
import resource.SuccessState
import statehelper.DefaultStateHelper
import paymentdata.orderId
import paymentdata.payUrl
import paymentdata.platform
import paymentdata.skuId
import paymentdata.code
import paymentdata.name
import paymentdata.type
import paymentdata.method
import paymentdata.purchase
import paymentdata.errorMessage
import paymentdata.sku

/**
 * Acts as the PaymentListener for every billing client it creates, so client callbacks such as
 * onPaymentResult land here. Most UI reactions are driven by view-model streams that are
 * subscribed in onViewCreated.
 */
class PaymentDialogFragment : BaseBindingDialogFragment<DialogFragmentPaymentLayoutBinding>(), PaymentListener {
    /**
     * Platform codes that are offered to the view model and the client factory. It needs a
     * context, so it must not be read before the fragment is attached.
     */
    private val platforms: List<String> by lazy {
        // Result code from Play services for the minimum version the library requires; a value of
        // 0 means success.
        val flagAmazon =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                requireContext(), GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            )
        mutableListOf<String>().apply {
            addAll(PaymentPlatforms.SUPPORTED)
            // googleplay is dropped only when Play services reports a non-zero result and the
            // supported list has more than one entry. A single-platform list is therefore kept as
            // it is, even without Play services.
            if (size != 1 && flagAmazon != 0) {
                remove("googleplay")
            }
        }
    }

    // from bundle
    private val source by lazy { arguments?.getString("source") }
    /**
     * Each of these arguments is read once on first access. A missing string becomes an empty
     * string, except source, eventId and eventType, which stay null.
     */
    private val sourcePage by lazy { arguments?.getString("source_page").orEmpty() }
    private val skuId by lazy { arguments?.getString("sku_id").orEmpty() }
    private val paymentChannel by lazy { arguments?.getString("payment_channel").orEmpty() }
    private val paymentType by lazy { arguments?.getString("payment_type").orEmpty() }
    /**
     * Falls back to 1 both when the key is absent and when there are no arguments at all.
     */
    private val orderType by lazy { arguments?.getInt("order_type", 1) ?: 1 }
    private val price by lazy { arguments?.getString("price").orEmpty() }
    /**
     * Falls back to USD only when the key is absent; an empty string passed in is kept.
     */
    private val currencyCode by lazy { arguments?.getString("currency_code") ?: "USD" }
    private val eventId by lazy { arguments?.getString("event_id") }
    private val eventType by lazy { arguments?.getString("event_type") }
    /**
     * getInt returns 0 for a missing key, so this is null only when arguments itself is null.
     */
    private val retainId by lazy { arguments?.getInt("retain_id") }
    private val showJoinVip by lazy { arguments?.getBoolean("join_vip") ?: false }

    /**
     * Shown while a channel switch loads; the channelState subscriber shows and hides it. It is
     * kept separate from loadingDialog, which covers order creation and purchasing.
     */
    private val paymentLoadingDialog by lazy {
        PaymentLoadingDialog(
            requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Transparent
        ).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * On first access this builds one client per platform and registers each one as an observer of
     * the fragment's lifecycle. Whoever touches it first (the view model, onResume or
     * onActivityResult) triggers that registration.
     */
    private val paymentClients by lazy {
        val clients = PaymentClientFactory.create(requireContext(), this, platforms)
        for (v in clients.values) {
            lifecycle.addObserver(v)
        }
        clients
    }

    /**
     * The factory captures the clients, the platforms and the bundle values the first time this is
     * read. Later changes to those values do not reach the view model.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            PaymentDialogViewModelFactory(paymentClients, source, platforms, skuId, orderType, price, currencyCode)
        )[PaymentDialogViewModel::class.java]
    }

    /**
     * First set in onViewCreated from platforms[0]. It is then overwritten by the channels and
     * channelState streams and read when orders are created and paid, so handleEvent must not run
     * before onViewCreated.
     */
    private lateinit var currentPlatform: String
    /**
     * Channel whose type and method go into createOrder. It is null until a channel load succeeds
     * or a bundle-driven flow picks one.
     */
    private var selectedChannel: PaymentChannel? = null
    /**
     * Mirror of the latest non-empty channel list from the view model. Click names and
     * channelState names are looked up against it.
     */
    private val paymentChannels = ArrayList<PaymentChannel>()
    private val refreshReceiver = Receiver()
    private lateinit var controller: PaymentDialogController
    private lateinit var statusLayoutController: DefaultStateHelper
    /**
     * Set by the broadcast receiver. onResume consumes it by refreshing the user and closing the
     * dialog.
     */
    private var needRefresh = false

    /**
     * Set to the product being bought by the direct purchase paths. Its presence makes
     * checkResult(configId, ...) log a pay result instead of looking for a matching pending
     * purchase.
     */
    private var pendingProduct: PurchaseProduct? = null
    private var resumed = true

    /**
     * Passed to onDismissCallback when the dialog closes. It becomes false once a purchase batch
     * finishes, so true means the dialog closed without one.
     */
    var dismissResult = true
    val onDismissCallback: (Boolean) -> Unit = { }

    /**
     * Grows with every successful product load and is never cleared. Lookups by skuId therefore
     * return the earliest matching entry.
     */
    private val totalProductList: MutableList<PurchaseProduct> by lazy {
        mutableListOf()
    }

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    /**
     * Number of completed purchases still waiting for a purchaseResult. It is raised once per
     * completed order and lowered once per success or error. Loading is dismissed only when it
     * falls to 0.
     */
    private val pendingCount = AtomicInteger(0)
    /**
     * Product detail keyed by skuId, written just before an order is created. A repeated skuId
     * replaces the earlier entry.
     */
    private val pendingOrders = mutableMapOf<String, ProductDetail?>()
    private val pendingPurchases = mutableListOf<PurchaseInfo>()

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogFragmentPaymentLayoutBinding {
        // Inflates without attaching to the container, leaving attachment to the dialog framework.
        return DialogFragmentPaymentLayoutBinding.bind(
            inflater.inflate(
                R.layout.dialog_fragment_payment_layout, container, false
            )
        )
    }

    /**
     * Dispatches list events by code. 13 carries a SkuWrapper that starts a purchase, 15 carries a
     * channel name that switches channel, and 31 carries an Int that moves the controller's
     * current SKU. Any other code, or a value of the wrong type, is ignored.
     */
    private fun handleEvent(what: Int, value: Any?) {
        when (what) {
            13 -> {
                if (value == null || value !is SkuWrapper) {
                    return
                }
                val sku = value.product
                val skuId = sku.skuId
                val rawSku = value.detail
                // The order is created before pendingProduct is set. The analytics call that
                // follows reads pendingProduct, so it logs the product just clicked.
                onIab(skuId, rawSku, currentPlatform)
                pendingProduct = sku
                checkResult()
            }

            15 -> {
                if (value == null || value !is String) {
                    return
                }
                // click channel
                var channel: PaymentChannel? = null
                // Matches by name rather than code, so the first channel with that name wins when
                // names repeat.
                for (paymentChannel in paymentChannels) {
                    if (paymentChannel.name == value) {
                        channel = paymentChannel
                        break
                    }
                }
                if (channel == null) {
                    return
                }
                val platform = channel.code
                val flag = channel.name
                val model = viewModel
                // Puts the channel stream into loading, which the subscriber in onViewCreated uses
                // to show paymentLoadingDialog.
                model.channelState.onNext(Resource.loading())

                // in-app purchase channels load their products from the payment client
                if (platform == "googleplay" || platform == "huawei") {
                    // For an in-app platform with no client for that code, nothing is queried.
                    // channelState is then left in its loading state.
                    val payment = model.clients[platform]
                    if (payment != null) {
                        model.disposables.add(
                            payment.queryProducts()
                                .doOnNext { products -> model.onProductsQueried(payment, platform, flag, products) }
                                .subscribe()
                        )
                    }
                    return
                }
                // other channels
                val sourceId = model.source
                // A non-blank source hands the whole switch to the view model.
                if (sourceId.isNotBlank()) {
                    model.switchChannel(platform, flag)
                    return
                }
                val dialogName = if (sourceId.isNotBlank()) "app" else "dialog"
                // Loads the channel's products, pushes them as the product state, then reports
                // success with the pair (platform, flag). The channelState subscriber unpacks that
                // pair to set currentPlatform and selectedChannel. Errors go to onChannelError.
                val disposable2 = model.repository.getProductsByChannel(platform, dialogName)
                    .map { products -> model.toProductItems(products) }
                    .map { items -> Resource(SuccessState, items) }
                    .doOnSuccess { result ->
                        model.productState.onNext(result)
                        model.channelState.onNext(Resource(SuccessState, platform to flag))
                    }
                    .doOnError { error -> model.onChannelError(platform, flag, error) }
                    .subscribe()
                // Kept on the view model as well as in its disposable set, so the view model can
                // refer to the latest channel load separately.
                model.channelDisposable = disposable2
                model.disposables.add(disposable2)
            }

            31 -> {
                if (value != null && value is Int) {
                    controller.updateCurrentSku(value)
                }
            }
        }
    }

    /**
     * A null skuId stops here with a failure toast and creates no order. Otherwise it logs the
     * add-to-cart event, shows the loading dialog and asks the view model to create the order. The
     * result comes back through orderState. An unset selectedChannel sends empty type and method.
     */
    private fun onIab(skuId: String?, rawSku: ProductDetail?, platform: String) {
        if (skuId == null) {
            UiUtils.showToast(requireContext(), getString(R.string.text_create_order_failed))
            return
        }
        val sourceValue = source.orEmpty()
        // The currency on this event is always the fixed value USD, whatever currencyCode holds.
        SensorsAnalytics.mFbLogger.logEvent(
            "fb_mobile_add_to_cart",
            bundleOf(
                "fb_content_type" to "product",
                "fb_content_id" to sourceValue,
                "fb_currency" to "USD"
            )
        )
        loadingDialog.message = getString(R.string.dialog_text_creating_order)
        loadingDialog.show()
        pendingOrders[skuId] = rawSku
        viewModel.createOrder(skuId, platform, selectedChannel?.type ?: "", selectedChannel?.method ?: "", retainId)
    }

    override fun onProductsLoaded(restoreSubsSkus: List<*>) {

    }

    override fun onPurchasesLoaded(restoreSkus: List<PurchaseInfo>) {

    }

    override fun initView() {
    }

    override fun onOrderCreated(order: OrderResult) {
    }

    /**
     * Used by the bundle-driven flows. It swaps the product list for the purchase-loading panel,
     * and that panel's visibility is what later lets onError and the success path close the
     * dialog. The order is created for the bundle's skuId, not for sku's own id.
     */
    private fun onIab2(sku: PurchaseProduct?, rawSku: ProductDetail?) {
        with(binding) {
            productPageState.visibility = View.GONE
            flLoadingPurchase.visibility = View.VISIBLE
        }
        onIab(skuId, rawSku, currentPlatform)
        pendingProduct = sku
        checkResult()
    }

    /**
     * Does nothing once the fragment is detached, because the dialog and binding below need a
     * context.
     */
    private fun onError(sku: String?, paymentOrderId: String?, errorMsg: String?) {
        if (!isAdded) {
            return
        }
        loadingDialog.dismiss()
        AlertDialog.Builder(requireContext()).setMessage(errorMsg ?: getString(R.string.dialog_text_error_other)).setPositiveButton(getString(R.string.confirm), null).setTitle(getString(R.string.dialog_title_error_purchase)).create().show()

        // Passes the error code in the order-id slot, so the analytics record carries the code.
        checkResult(sku, paymentOrderId, false)
        with(binding) {
            // 显示购买界面，则直接关闭购买界面
            if (flLoadingPurchase.visibility == View.VISIBLE) {
                try {
                    dismiss()
                } catch (e: IllegalStateException) {
                    // ignore
                }
            }
        }
    }

    /**
     * check the result of pay
     */
    private fun checkResult(configId: String?, paymentOrderId: String?, result: Boolean) {
        // With no pending product, the only thing logged is a pending purchase whose sku matches
        // configId, and that purchase is consumed so it is logged once. The provider is huawei
        // when currentPlatform contains huawei and googleplay otherwise. Price is reported divided
        // by 100, so 499 becomes 4.99. Price must parse as a number, while coins and bonus fall
        // back to 0.
        if (pendingProduct == null) {
            val purchaseInfo = pendingPurchases.firstOrNull { info ->
                info.sku == configId
            }
            if (purchaseInfo != null) {
                pendingPurchases.remove(purchaseInfo)
                val purchase = totalProductList.firstOrNull { it.skuId == configId }
                if (purchase != null) {
                    val provider = if (currentPlatform.contains("huawei")) {
                        "huawei"
                    } else {
                        "googleplay"
                    }
                    SensorsAnalytics.trackPurchaseResult(
                        purchase.coins.toIntOrNull() ?: 0,
                        purchase.price.toFloat() / 100,
                        purchase.bonus.toIntOrNull() ?: 0,
                        purchase.skuId,
                        result,
                        provider,
                        orderType.toString(),
                        sourcePage,
                        paymentOrderId
                    )
                }
            }
        } else {
            // With a pending product, only the pay result is logged, and the product is then
            // cleared so a later result is not attributed to it.
            SensorsAnalytics.trackPayResult(paymentOrderId, result)
            pendingProduct = null
        }
    }

    private fun checkResult() {
        // Logs order creation for pendingProduct and does nothing when no product is pending.
        val product = pendingProduct ?: return
        SensorsAnalytics.trackOrderCreate(
            product.coins.toIntOrNull() ?: 0,
            product.price.toFloat() / 100,
            product.bonus.toIntOrNull() ?: 0,
            product.skuId,
            orderType.toString(),
            sourcePage,
            currentPlatform,
            eventId,
            eventType,
            source
        )
    }

    override fun onPaymentCancelled() {
    }

    /**
     * receive the message of payment
     */
    override fun onPaymentResult(result: PaymentResultModel) {
        // Dispatches on the status ordinal. 0 forwards the purchase to the view model, 1 is
        // ignored, 3 shows an owned-product toast and reloads, and 4 verifies the sku and may
        // close the dialog. Every other ordinal goes to onError.
        val status = result.status
        val sku = result.sku
        val purchase = result.purchase
        // only handle the message when the dialog is showing
        if (!resumed) return
        if (!isVisible) return
        when (status.ordinal) {
            0 -> {
                if (purchase != null) {
                    viewModel.purchases.onNext(listOf(purchase))
                }
            }

            1 -> {}

            3 -> {
                Toast.makeText(requireContext(), "You have owned the product", Toast.LENGTH_SHORT).show()
                viewModel.loadProducts()
            }

            4 -> {
                if (!isAdded) {
                    return
                }
                if (sku.isNotEmpty()) {
                    // Uses the client's own platform name for verification. googleplay is the
                    // fallback when there is no client for currentPlatform.
                    val plat = (paymentClients[currentPlatform] as GooglePlayPayment?)?.platformName ?: "googleplay"
                    viewModel.verifyPurchase(sku, plat)
                }
                pendingProduct = null
                with(binding) {
                    if (flLoadingPurchase.visibility == View.VISIBLE) {
                        try {
                            dismiss()
                        } catch (e: IllegalStateException) {
                            // ignore
                        }
                    }
                }
            }

            else -> {
                // The error code is passed as the order id argument.
                onError(sku, result.errorCode, result.errorMessage)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on every view creation, including recreation after a configuration change.
        SensorsAnalytics.trackDialogShow(
            sourcePage, source, eventId, eventType
        )
        controller = PaymentDialogController()
        // Routes list clicks into handleEvent, the same entry point that the companion's
        // handleClick uses.
        controller.setOnEpoxyItemClickedListener(this::handleEvent)

        with(binding) {
            // The item animator is turned off, so list rebuilds replace items without change
            // animations.
            rvProduct.itemAnimator = null
            rvProduct.layoutManager = LinearLayoutManager(requireContext())
            rvProduct.adapter = controller.adapter
            rvProduct.addItemDecoration(
                SpacingItemDecoration(
                    15
                )
            )
            val stateHelper = DefaultStateHelper(productPageState)
            val owner = viewLifecycleOwner
            stateHelper.lifecycleOwner = owner
            // Observing the view's lifecycle, not the fragment's, ties the state helper to the
            // view that owns productPageState.
            owner.lifecycle.addObserver(stateHelper)
            stateHelper.setEmpty(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            // Retry reloads products only while the fragment is attached.
            stateHelper.setError(getString(R.string.something_went_wrong), View.OnClickListener {
                if (isAdded) {
                    viewModel.loadProducts()
                }
            })
            statusLayoutController = stateHelper
        }
        // local broadcast
        val lbm = LocalBroadcastManager.getInstance(requireContext())
        val filter = IntentFilter("elritix.intent.action.ACTION_H5_REFRESH")
        // Registered here and unregistered in onDestroyView, so each view lifetime has exactly one
        // registration.
        lbm.registerReceiver(refreshReceiver, filter)

        // Needs at least one platform, because indexing an empty list throws.
        currentPlatform = platforms[0]

        disposables.add(viewModel.channelState.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { result ->
            if (result.state == LoadingState) {
                paymentLoadingDialog.show()
            } else {
                paymentLoadingDialog.dismiss()
            }
            if (result.state == SuccessState) {
                // Only a successful result carrying the (platform, flag) pair from a channel load
                // updates the platform. The channel is re-selected by flag name from
                // paymentChannels.
                val channel = result.data as Pair<*, *>? ?: return@doOnNext
                currentPlatform = channel.first as String
                controller.updateCurrentChannel(channel.second as String)
                selectedChannel = paymentChannels.firstOrNull { it.name == channel.second }
            }
        }.subscribe())
        disposables.add(viewModel.channels.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { channels ->
            if (channels.isNotEmpty()) {
                // An empty list changes nothing, so the previous channels and platform stay in
                // effect.
                currentPlatform = channels[0].code
                paymentChannels.clear()
                paymentChannels.addAll(channels)
            }
        }.subscribe())

        disposables.add(viewModel.productState.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { result ->
            val state = result.state
            when {
                state == LoadingState -> {
                    statusLayoutController.showLoading()
                }

                state == SuccessState -> {
                    // Decision path for a successful product load. With no bundle skuId, or a
                    // multi-channel list, the products are shown. With a bundle skuId that is
                    // missing from the list, a toast is shown and the list is not displayed. With
                    // a matching skuId, the flow goes straight to purchase when the bundle
                    // channel, or the only channel, is paypal, huawei or googleplay. With
                    // payment_type set, the channel of that type is chosen and the order is
                    // created without a product.
                    @Suppress("UNCHECKED_CAST")
                    val data = result.data as List<SkuWrapper>?
                    if (data.isNullOrEmpty()) {
                        if (skuId.isNotBlank()) {
                            // show toast to tip user
                            UiUtils.showToast(
                                requireContext(),
                                getString(R.string.payment_sku_not_support)
                            )
                        }
                    } else {
                        // Added before the skuId checks, so the products are kept for analytics
                        // even when the requested sku is missing.
                        totalProductList.addAll(data.map { it.product })

                        if (skuId.isNotBlank()) {
                            val sku = data.firstOrNull { it.product.skuId == skuId }
                            if (sku == null) {
                                UiUtils.showToast(
                                    requireContext(),
                                    getString(R.string.payment_sku_not_support)
                                )
                                return@doOnNext
                            }
                            val channel = paymentChannel
                            if (channel.isNotBlank()) {
                                if (channel == "paypal" || channel == "huawei" || channel == "googleplay") {
                                    // Hands over the matched product, but the detail is taken from
                                    // the first item in the list.
                                    onIab2(sku.product, data[0].detail)
                                    return@doOnNext
                                }
                                if (paymentType.isNotBlank()) {
                                    // Picks the first channel whose type equals payment_type. If
                                    // none matches, selectedChannel becomes null and the order
                                    // goes out with empty type and method.
                                    selectedChannel = paymentChannels.firstOrNull {
                                        it.type == paymentType
                                    }
                                    onIab2(null, null)
                                    return@doOnNext
                                }
                                statusLayoutController.showContent()
                                controller.setProducts(paymentChannels, data)
                            } else {
                                if (paymentChannels.size == 1) {
                                    val code = paymentChannels[0].code
                                    if (code == "paypal" || code == "huawei" || code == "googleplay") {
                                        onIab2(sku.product, data[0].detail)
                                        return@doOnNext
                                    }
                                    if (paymentType.isNotBlank()) {
                                        selectedChannel = paymentChannels[0]
                                        onIab2(null, null)
                                    } else {
                                        statusLayoutController.showContent()
                                        controller.setProducts(paymentChannels, data)
                                    }
                                } else {
                                    statusLayoutController.showContent()
                                    controller.setProducts(paymentChannels, data)
                                }
                            }
                        } else {
                            statusLayoutController.showContent()
                            controller.setProducts(paymentChannels, data)
                        }
                    }
                }

                state == EmptyState -> {
                    if (skuId.isNotBlank()) {
                        // show toast to tip user
                        UiUtils.showToast(
                            requireContext(),
                            getString(R.string.payment_sku_not_support)
                        )
                    }
                    statusLayoutController.showEmpty()
                }

                state is ErrorState -> {
                    // The error state's description and code are turned into user text, then the
                    // error view is shown with its retry action.
                    val errMsg = ErrorMessages.format(
                        requireContext(),
                        state.desc,
                        state.code
                    )
                    statusLayoutController.setErrorText(errMsg)
                    statusLayoutController.showError()
                }
            }
        }.subscribe())

        // Follows createOrder. Once an order exists, a non in-app platform opens the order's pay
        // URL, while huawei and googleplay start the client purchase with the order's sku and id.
        // currentPlatform must still name the platform the order was created for.
        disposables.add(viewModel.orderState.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { result ->
            val state = result.state
            when {
                state == LoadingState -> {
                    loadingDialog.message = getString(R.string.dialog_text_purchasing)
                    loadingDialog.show()
                }

                state == SuccessState -> {
                    val data = result.data as PaymentOrder?
                    if (data != null) {
                        loadingDialog.dismiss()
                        // only the in-app platforms go through the payment client
                        if (currentPlatform != "huawei" && currentPlatform != "googleplay") {
                            UrlNavigator().open(
                                requireContext(), data.payUrl
                            )
                            return@doOnNext
                        }
                        val payment = paymentClients[currentPlatform]
                        // If there is no client for that platform, the order is left unpaid
                        // without any message.
                        payment?.purchase(this, data.skuId, data.orderId)
                    }
                }

                state is ErrorState -> {
                    loadingDialog.dismiss()
                    val errMsg = ErrorMessages.format(
                        requireContext(),
                        state.desc,
                        state.code
                    )
                    UiUtils.showToast(requireContext(), errMsg)
                }
            }
        }.subscribe())

        // Final purchase results. Every result marks the activity RESULT_OK, refreshes the user,
        // broadcasts the sku and completes the purchase on the client. Only code 200 is logged as
        // a success. After a toast for any other code, the rest of the flow still runs.
        disposables.add(viewModel.purchaseResult.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { result ->
            val resultType = result.state
            if (resultType == LoadingState) {
                loadingDialog.message = getString(R.string.dialog_text_purchasing)
                loadingDialog.show()
            } else if (resultType == SuccessState) {
                val resultPayment = result.data as PaymentResult? ?: return@doOnNext
                val msg = resultPayment.message
                val code = resultPayment.code
                if (code != 200) {
                    UiUtils.showToast(requireContext(), msg)
                }
                requireActivity().setResult(Activity.RESULT_OK)
                Injection.userRepository().refresh()
                val lbm = LocalBroadcastManager.getInstance(requireContext().applicationContext)
                val skuId = resultPayment.skuId
                val intent = Intent("elritix.intent.action.ACTION_H5_PURCHASE_SUCCESS").putExtra("sku", skuId)
                lbm.sendBroadcast(intent)
                val channel = paymentClients[resultPayment.platform]
                // Uses the client for the result's own platform, which may differ from
                // currentPlatform.
                channel?.completePurchase(resultPayment.orderId, skuId)
                if (code == 200) {
                    checkResult(skuId, null, true)
                    val skuInfo = totalProductList.firstOrNull {
                        it.skuId == skuId
                    }
                    if (skuInfo != null) {
                        val currency = skuInfo.currency
                        SensorsAnalytics.trackPurchaseSuccess(
                            skuInfo.price.toFloat() / 100,
                            currency.ifBlank {
                                "USD"
                            },
                            source ?: "0"
                        )
                    }
                }
                // Waits for the whole batch. For example, two completed orders raise the count to
                // 2, the first result lowers it to 1 and stops here, and the second lowers it to 0
                // and goes on to close the dialog.
                if (pendingCount.decrementAndGet() != 0) {
                    return@doOnNext
                }
                loadingDialog.dismiss()
                // Marks that a purchase finished, so onDismissCallback receives false.
                dismissResult = false
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))
                val recommend = resultPayment.recommend
                val eventCtx = recommend.event
                // When a recommendation event exists, the success dialog replaces the toast and
                // dismiss. That dialog is shown only if it has items, and it closes this fragment
                // only when its result is true.
                if (eventCtx != null) {
                    if (eventCtx.items.isNotEmpty()) {
                        val fragment = RechargeSuccessDialog().apply {
                            onResult = {
                                if (it) this@PaymentDialogFragment.dismiss()
                            }
                            dialogRecommend = recommend
                        }
                        fragment.show(childFragmentManager, "RechargeSuccessDialog")
                    }
                    return@doOnNext
                }
                UiUtils.showToast(requireContext(), msg)
                dismiss()
            } else if (resultType is ErrorState) {
                val code = resultType.code
                // These two codes show the pending-payment text instead of the formatted error.
                if (code == 9130 || code == 9131) {
                    UiUtils.showToast(
                        requireContext(),
                        getString(R.string.google_dialog_text_error_pending)
                    )
                } else {
                    val errMsg = ErrorMessages.format(
                        requireContext(),
                        resultType.desc,
                        code
                    )
                    UiUtils.showToast(requireContext(), errMsg)
                }
                // An error also counts against the batch, so loading closes when the last
                // outstanding result arrives, whatever its outcome.
                if (pendingCount.decrementAndGet() == 0) {
                    loadingDialog.dismiss()
                }
                // Logs a failed result for the view model's current order, if it has one, with the
                // error code in the order id slot.
                viewModel.currentOrder?.let {
                    checkResult(it.sku, code.toString(), false)
                }
            }
        }.subscribe())

        // Purchases the client reports as completed are sent to the view model for confirmation
        // one by one. Each one raises pendingCount before it is sent, so the purchaseResult
        // subscriber can tell when the last one is done.
        disposables.add(viewModel.completedPurchases.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { completeOrderList ->
            if (completeOrderList.isNotEmpty()) {
                loadingDialog.message = getString(R.string.dialog_text_finish_purchase)
                loadingDialog.setCanceledOnTouchOutside(false)
                loadingDialog.show()
                for (completeOrder in completeOrderList) {
                    pendingCount.getAndIncrement()
                    viewModel.completeOrders.onNext(
                        CompleteOrder(
                            requireContext().packageName,
                            completeOrder.skuId,
                            completeOrder.purchaseToken,
                            completeOrder.orderId,
                            completeOrder.payload
                        )
                    )
                }
            }
        }.subscribe())
    }

    override fun onDestroyView() {
        val lbm = LocalBroadcastManager.getInstance(requireContext())
        // Unregistered before super runs, while requireContext still has a context to use.
        lbm.unregisterReceiver(refreshReceiver)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Receives true unless a purchase batch has just finished.
        onDismissCallback.invoke(dismissResult)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // The huawei client, or otherwise the google_huawei one, is resumed through its billing
        // helper. Either client must be a GooglePlayPayment.
        val huawei = paymentClients["huawei"] ?: paymentClients["google_huawei"]
        if (huawei != null) {
            (huawei as GooglePlayPayment).billingHelper.onResume()
        }

        val width = requireContext().resources.displayMetrics.widthPixels
        // Stretches the dialog window to screen width and pins it to the bottom each time the
        // fragment resumes.
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)

        val result = needRefresh
        // A refresh broadcast received while away refreshes the user and closes the dialog. The
        // flag is cleared so this happens once per broadcast.
        if (result) {
            viewModel.userModel.repository.refresh()
            dismiss()
            needRefresh = false
        }
    }

    /**
     * Only records the refresh; the work waits until onResume, when the fragment is in front.
     */
    private inner class Receiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val action = intent?.action
            if (action == "elritix.intent.action.ACTION_H5_REFRESH") {
                needRefresh = true
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to the same huawei client, which likewise must be a
        // GooglePlayPayment.
        val huawei = paymentClients["huawei"] ?: paymentClients["google_huawei"]
        if (huawei != null) {
            (huawei as GooglePlayPayment).billingHelper.onActivityResult()
        }
    }

    /** Shows the dialog under tag (the reader's unlock page). */
    fun showDialog(manager: androidx.fragment.app.FragmentManager, tag: String) = show(manager, tag)

    /**
     * Factory and bridge entry points for callers outside this class.
     */
    companion object {
        /** The reader's pay dialog: the book it is opened for and the source page. */
        fun newInstance(bookId: String, source: String): PaymentDialogFragment = PaymentDialogFragment().apply {
            // The book id is stored under source and the caller's page under source_page. Every
            // other argument takes its default.
            arguments = bundleOf("source" to bookId, "source_page" to source)
        }

        /** A click in the dialog's list, handed over by FragmentClickListener. */
        fun handleClick(fragment: PaymentDialogFragment, type: Int, data: Any?) {
            // Lets outside listeners reach the private event dispatcher with the same codes and
            // payloads.
            fragment.handleEvent(type, data)
        }

        // Read by the Java listeners (a class-init read there); always 0.
        const val defaultFlag = 0
    }
}
