/*
 * Runs the recharge screen: it lists products for the selected payment channel, creates an order
 * when a product is tapped, and then either opens the order's pay URL or hands its sku to the
 * platform's PaymentClient. Purchase callbacks arrive through the PaymentListener methods and feed
 * the view model's subjects. The view model then reports completions on completeOrderSubject,
 * where they are consumed, counted down and tracked. The state shared across these streams is
 * currPlatform, channelList, currentProduct and the pendingOrders counter. currPlatform must be
 * assigned in onViewCreated before any click or stream emission reads it.
 */
package com.velnolor.app.ui.payment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.framework.common.ui.reader_group.extra.SpacingItemDecoration
import app.framework.common.ui.reader_group.payment.PaymentViewModelFactory
import billing.PaymentClient
import checkout.PaymentClients.create as createPaymentClients
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.gms.common.GoogleApiAvailability
import app.util.UiUtils
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel
import com.velnolor.app.ui.login.LoginActivity
import com.velnolor.app.ui.payment.dialog.RechargeSuccessDialog
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.elritix.domain.model.ActOperation
import platforms.PaymentPlatforms
import databinding.FragmentPaymentBinding
import com.velnolor.app.ui.payment.LoadingDialog
import com.velnolor.app.ui.payment.dialog.PaymentLoadingDialog
import group.deny.app.analytics.SensorsAnalytics
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_api.payment.model.ActionStatus
import group.deny.platform_google.payment.GooglePlayPayment
import io.reactivex.android.schedulers.AndroidSchedulers
import model.PaymentChannel
import app.model.PurchaseProduct
import ordermodel.OrderResultBean
import org.json.JSONObject
import payment.PurchaseInfo
import payment.PurchaseResult
import resource.ErrorState
import resource.LoadingState
import resource.ResultEnd
import resource.SuccessState as Success
import app.deeplink.DeepLinkRouter
import state.StateHelper
import app.book.db.ScreenUtils
import app.book.db.UiTextUtils
import java.util.concurrent.atomic.AtomicInteger
import kotlin.collections.ArrayList
import paymentdata.orderId
import paymentdata.payUrl
import paymentdata.platform
import paymentdata.skuId
import paymentdata.code
import paymentdata.sku

/**
 * Acts as the PaymentListener for every platform client it creates, so purchase, restore and
 * cancel callbacks come back here. As a ScreenAutoTracker it supplies the screen name and
 * properties for automatic page tracking.
 */
class PaymentFragment : BaseBindingFragment<FragmentPaymentBinding>(),
    PaymentListener, ScreenAutoTracker {
    // 充值成功后是否自动关闭页面
    private val autoBack by lazy {
        // Missing arguments or a missing key give false. The value is read once on first use, so
        // later argument changes have no effect.
        arguments?.getBoolean("auto_back") ?: false
    }

    /**
     * Defaults to "0". It is passed to the view model factory, to the deep link router for pay
     * URLs, and to purchase-success tracking.
     */
    private val source by lazy {
        arguments?.getString("source") ?: "0"
    }

    /**
     * 在充值页面之前的页面名称，用于标记充值来源
     */
    private val sourcePageArgument by lazy {
        // Defaults to an empty string when no argument was given.
        arguments?.getString("source_page") ?: ""
    }

    /** The page this screen was opened from, for the base class's tracking. */
    override fun getSourcePage(): String = sourcePageArgument

    /**
     * Set when a product is tapped in handleEvent and cleared on Consume or after a report. While
     * it is null, handlePurchaseFailure treats results as coming from restored orders.
     */
    private var currentProduct: PurchaseProduct? = null

    /**
     * Replaced wholesale by each non-empty actOperationSubject emission. It is searched by its
     * channel string when a channel is selected or a purchase result arrives.
     */
    private val channelList = ArrayList<PaymentChannel>()

    /**
     * Starts from PaymentPlatforms.SUPPORTED and removes "googleplay" only when the list has more
     * than one entry and the Play services check does not return 0 (ConnectionResult.SUCCESS). For
     * example, ["googleplay","web"] on a device without Play services becomes ["web"], while a
     * single-entry list is kept as is. Its size is the number of onPurchasesLoaded callbacks a
     * restore waits for.
     */
    private val platforms: List<String> by lazy {
            val googlePlayInstalled =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == 0
            val list = PaymentPlatforms.SUPPORTED.toMutableList()
            if (list.size != 1) {
                if (!googlePlayInstalled) {
                    list.remove("googleplay")
                }
            }
            list
        }

    /**
     * Must be assigned in onViewCreated before any callback or click reads it. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var currPlatform: String

    private lateinit var controller: PaymentController

    private var mCurrentChannel: PaymentChannel? = null

    /**
     * Shared by order creation, purchase start and order completion. Each flow sets its own
     * message before calling show.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }
    /**
     * Set by refreshReceiver and consumed once in onResume.
     */
    private var needsRefresh = false

    private lateinit var mStateHelper: StateHelper

    /**
     * Holds one client per platform key, created on first access from the view model, onResume or
     * onActivityResult. Each client is added as an observer of the fragment's lifecycle, so it
     * receives the fragment's lifecycle events rather than the view's.
     */
    private val paymentClients: Map<String, PaymentClient> by lazy {
        val clients = createPaymentClients(requireContext(), this, platforms)
        clients.values.forEach {
            lifecycle.addObserver(it)
        }
        clients
    }

    /** Set when the user asks to restore purchases from the toolbar menu. */
    @JvmField
    var restoreRequested = false

    /**
     * Scoped to this fragment through ViewModelProvider, so the same instance survives
     * configuration changes. Its factory receives the client map, so that map is built first.
     */
    val viewModel: PaymentViewModel by lazy {
        val factory = PaymentViewModelFactory(paymentClients, source, platforms, 1)
        ViewModelProvider(this, factory)[PaymentViewModel::class.java]
    }
    /**
     * Counts completion requests still in flight. Each order from completeOrderResultSubject
     * increments it, and each success or error on completeOrderSubject decrements it. For example,
     * two restored orders raise it to 2; the first result brings it to 1 with no UI change, and
     * the second brings it to 0, which closes the dialog and shows the final result.
     */
    private val pendingOrders = AtomicInteger(0)
    private val pendingOrderMap = LinkedHashMap<String, payment.SkuItem?>()
    /**
     * Can be closed with back but not by tapping outside. It is shown only while
     * purchaseResultSubject reports LoadingState.
     */
    private val paymentLoadingDialog: PaymentLoadingDialog by lazy {
        PaymentLoadingDialog(
            requireContext(),
            R.style.Theme_AppCompat_Dialog_Loading_Transparent
        ).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * 总的商品类表，用于在恢复订单后进行订单上报
     */
    private val totalProductList = ArrayList<PurchaseProduct>()

    /**
     * Counts onPurchasesLoaded callbacks in the current restore round and is reset to 0 once every
     * platform has answered.
     */
    private var restoreCount = 0

    /**
     * Collects restored purchases across callbacks until all platforms have reported, then is
     * cleared.
     */
    private val restoredSkus = ArrayList<PurchaseInfo>()

    /**
     * Keeps restored purchases after restoredSkus is cleared. handlePurchaseFailure removes an
     * entry when it reports it, so each restored sku is reported at most once.
     */
    private val ownedPurchases = ArrayList<PurchaseInfo>()

    /**
     * Only the restore menu item sets this, so an empty result from any other restore round shows
     * no dialog.
     */
    private var showEmptyDialog = false

    private val epoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }

    private val saViewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory)[SensorsAnalyticsViewModel::class.java]
    }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPaymentBinding {
        return FragmentPaymentBinding.bind(
            inflater.inflate(
                R.layout.fragment_payment_layout,
                container,
                false
            )
        )
    }

    /**
     * Expects one callback per platform. For example, with two platforms a first call with [a]
     * only stores it; a second call with [] raises the count to 2 and then processes the combined
     * [a]. With a single platform every call is processed at once.
     */
    override fun onPurchasesLoaded(restoreSkus: List<PurchaseInfo>) {
        restoreCount++
        if (restoreCount == platforms.size) {
            restoredSkus.addAll(restoreSkus)
            // 收集当前用户的订单信息，用于充值失败的时候判断失败类型
            ownedPurchases.addAll(restoredSkus)
            // An empty combined result only shows the restore dialog when the user asked for the
            // restore; otherwise nothing is shown.
            if (restoredSkus.isEmpty()) {
                if (showEmptyDialog) {
                    val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
                    builder.setTitle(R.string.dialog_text_restore_title)
                    builder.setPositiveButton(getString(R.string.confirm), null)
                    builder.setCancelable(true)
                    builder.create().show()
                }
            } else {
                val productList = ArrayList<PurchaseInfo>()
                // Copied into a new list because restoredSkus is cleared a few lines below, so the
                // subject keeps its own contents.
                productList.addAll(restoredSkus.toList())
                viewModel.productsSubject.onNext(productList)
            }
            // Resets the round so the next restore starts from zero with an empty buffer.
            showEmptyDialog = false
            restoredSkus.clear()
            restoreCount = 0
        } else {
            restoredSkus.addAll(restoreSkus)
        }
    }

    override fun onPaymentCancelled() {

    }

    override fun onProductsLoaded(restoreSubsSkus: List<*>) {

    }

    override fun onOrderCreated(order: OrderResultBean) {

    }

    /**
     * SUCCESS sends the purchase to productsSubject, the same path restored purchases take.
     * Consume completes the order on the server, and PRODUCT_OWNED triggers a restore. Any other
     * status except USER_CANCEL shows an error and reports a failure.
     */
    override fun onPaymentResult(result: PurchaseResult) {
        val status = result.status
        val b1Purchase = result.purchaseInfo
        when (status) {
            ActionStatus.SUCCESS -> {
                b1Purchase?.let {
                    viewModel.productsSubject.onNext(listOf(it))
                }
            }
            else -> {
                val b1Sku = result.skuId
                when (status) {
                    ActionStatus.Consume -> {
                        // requireContext and requireActivity throw once the fragment is detached,
                        // so late callbacks are ignored.
                        if (isAdded) {
                            val skuId = b1Sku
                            if (skuId.isNotEmpty()) {
                                //谷歌支付完成订单
                                val platformName =
                                    (paymentClients[currPlatform] as GooglePlayPayment?)?.platformName
                                        ?: "googleplay"
                                viewModel.completePurchase(skuId, platformName)
                            }
                            // Once this is cleared, later reports for this sku take the
                            // restored-order branch of handlePurchaseFailure.
                            currentProduct = null
                        }
                    }

                    ActionStatus.USER_CANCEL -> {
                    }

                    ActionStatus.PRODUCT_OWNED -> {
                        Toast.makeText(
                            requireContext(),
                            "You have owned the product",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Re-runs the restore so that an already owned product gets completed and
                        // credited.
                        viewModel.restoreBills()
                    }

                    else -> {
                        if (isAdded) {
                            loadingDialog.dismiss()

                            // Uses the client's error text when it has one, otherwise a generic
                            // string resource.
                            val errorMsg: String = result.errorMsg
                                ?: getString(R.string.dialog_text_error_other)
                            val finalErrorMsg = errorMsg
                            // The callback may come from a non-UI thread, so the toast is posted
                            // to the main thread.
                            requireActivity().runOnUiThread {
                                UiUtils.showToast(requireContext(), finalErrorMsg)
                            }

                            handlePurchaseFailure(b1Sku, result.errorCode, false)
                        }
                    }
                }
            }
        }
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            put("\$title", "pay")
        }
    }

    /**
     * Screen name used by the automatic screen tracker; it matches the $title property above.
     */
    override fun getScreenUrl(): String {
        return "pay"
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the "huawei" key is used when both "huawei" and "google_huawei" exist. The client
        // is cast to GooglePlayPayment and told to handle the result without the intent data.
        val client =
            paymentClients["huawei"] ?: paymentClients["google_huawei"]
        if (client != null) {
            (client as GooglePlayPayment).purchaseHelper.handleActivityResult()
        }
    }

    /**
     * Only raises the flag; the reload itself waits for onResume, so it runs when the screen is
     * visible again.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            needsRefresh = true
        }
    }

    /**
     * Unregistered before super so requireContext is still valid; this pairs with the registration
     * in onViewCreated.
     */
    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(refreshReceiver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        ScreenUtils.setLightStatusBar(activity?.window, true)

        // Looks up the same client key order as onActivityResult, so the helper resumes whenever
        // the screen returns.
        val client =
            paymentClients["huawei"] ?: paymentClients["google_huawei"]
        if (client != null) {
            (client as GooglePlayPayment).purchaseHelper.resume()
        }

        // After a refresh broadcast, clears the repository's book cache and reselects the channel,
        // so the product list reloads once.
        if (needsRefresh) {
            viewModel.dataRepository.run {
                bookCache.clear()
            }
            viewModel.reselectChannel()
            needsRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taken from the base class getter, which this class overrides to return the source_page
        // argument.
        val sourcePage = sourcePage
        // sensors跟踪发送PV
        val paramPV = JSONObject()
        paramPV.put("source_page", sourcePage)
        val saInstance = SensorsAnalytics.sensorsApi
        saInstance?.track("view_purchase", paramPV)

        controller = PaymentController().apply {
            setOnEpoxyItemClickedListener { messageType, data ->
                handleEvent(this@PaymentFragment, messageType, data)
            }
            // Every visibility change logs an event with the fixed position "23" and the banner
            // id. The full set of values goes to the banner show timer.
            setOnBannerItemVisibleChangeListener { bannerType, bannerId, bannerPosition, isVisible, eventId, groupId ->
                // facebook统计
                SensorsAnalytics.mFbLogger.logEvent("event_banner_show", bundleOf("position" to "23", "event_id" to bannerId))
                saViewModel.startBannerShowTimer(
                    bannerType,
                    bannerId,
                    bannerPosition,
                    isVisible,
                    eventId,
                    groupId
                )
            }
            setLimitFinishListener {
                // 数据变化情况下，刷新当前所选中的渠道，然后加载相应的数据列表
                viewModel.reselectChannel()
            }
        }
        // 设置item可见性监测阈值
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        // Attached to the list so product items report partial impressions at the threshold above.
        epoxyVisibilityTracker.attach(binding.productList)
        binding.productList.apply {
            // Removing the item animator stops change animations when the controller rebuilds
            // models.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            addItemDecoration(SpacingItemDecoration(14))
        }
        // Bound to the view lifecycle, not the fragment's, so it stops with the view. The empty
        // and error contents are registered up front, and the error retry reselects the channel.
        mStateHelper = StateHelper(binding.statusLayout).apply {
            lifecycleOwner = viewLifecycleOwner
            viewLifecycleOwner.lifecycle.addObserver(this)
            val emptyText = getString(R.string.there_is_nothing)
            showEmpty(R.drawable.img_list_empty_state, emptyText)
            val errorText = getString(R.string.page_retry)
            showError(errorText) { viewModel.reselectChannel() }
        }

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            refreshReceiver,
            IntentFilter("elritix.intent.action.ACTION_H5_REFRESH")
        )
        binding.toolbar.apply {
            inflateMenu(R.menu.google_play_billing_menu)
            // Returns true for every item, so all menu clicks count as handled. Only the restore
            // item does anything.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_restore -> {
                        // Set before the restore starts, so an empty restore result shows the
                        // dialog in onPurchasesLoaded.
                        showEmptyDialog = true
                        viewModel.getRestoreBills(requireContext())
                        saViewModel.startRestore("", "0", 2)
                    }
                }
                true
            }
            setNavigationOnClickListener { activity?.finish() }
        }
        // 默认显示的第一个
        currPlatform = platforms[0]

        // A successful emission carries a (platform, channel) pair. The platform becomes current,
        // the channel is highlighted, and the matching channel object supplies the extras for
        // createOrder. The first menu item is shown only for googleplay and huawei.
        addDisposable {
            viewModel.purchaseResultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (it.state == LoadingState) {
                        paymentLoadingDialog.show()
                    } else {
                        paymentLoadingDialog.dismiss()
                    }
                    if (it.state == Success) {
                        val pair = it.data
                        if (pair != null) {
                            currPlatform = pair.first
                            controller.updateCurrentChannel(pair.second)
                            mCurrentChannel =
                                channelList.firstOrNull { channel -> channel.channel == pair.second }
                            binding.toolbar.menu.getItem(0).isVisible =
                                currPlatform == "googleplay" || currPlatform == "huawei"
                        }
                    }
                }
                .subscribe()
        }

        // Empty channel lists are ignored, so the previous channels and platform stay in place.
        addDisposable {
            viewModel.actOperationSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { channels ->
                    if (channels.isNotEmpty()) {
                        currPlatform = channels[0].platform
                        channelList.clear()
                        channelList.addAll(channels)
                        binding.toolbar.menu.getItem(0).isVisible =
                            currPlatform == "googleplay" || currPlatform == "huawei"
                    }
                }
                .subscribe()
        }

        // Drives the state layout: loading hides it, data shows content, and an empty result or
        // ResultEnd shows the empty view.
        compositeDisposable.add(viewModel.loadingSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (val state = it.state) {
                    LoadingState -> mStateHelper.hide()

                    Success -> {
                        val data = it.data
                        if (!data.isNullOrEmpty()) {
                            mStateHelper.showContent()
                            // Appends rather than replaces, so products from earlier channels can
                            // still be found by sku during completion and restore reports.
                            totalProductList.addAll(data.map { sw ->
                                sw.product
                            })
                            controller.setProducts(
                                channelList,
                                data
                            )
                        } else {
                            mStateHelper.showEmpty()
                        }
                    }
                    is ErrorState -> {
                        val message = UiTextUtils.errorMessage(requireContext(), state.message, state.code)
                        mStateHelper.errorDesc = message
                        mStateHelper.showError()
                    }
                    ResultEnd -> {
                        mStateHelper.showEmpty()
                    }
                }
            }
            .subscribe())

        // Handles the created order. Platforms other than huawei and googleplay open the order's
        // payUrl and stop there. The store platforms launch the purchase with the order's sku, and
        // nothing happens if no client exists for currPlatform.
        compositeDisposable.add(viewModel.paymentChannelsSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (val state = it.state) {
                    LoadingState -> {
                        loadingDialog.message = getString(R.string.dialog_text_purchasing)
                        loadingDialog.show()
                    }
                    Success -> {
                        val order = it.data
                        if (order != null) {
                            // The dialog is dismissed only when the success carries an order; a
                            // null order leaves it showing.
                            loadingDialog.dismiss()
                            if (currPlatform != "huawei" && currPlatform != "googleplay") {
                                DeepLinkRouter().openUrlWithSource(
                                    requireContext(),
                                    order.payUrl,
                                    source
                                )
                                return@doOnNext
                            }
                            paymentClients[currPlatform]?.purchase(this, order.sku)
                        }
                    }
                    is ErrorState -> {
                        loadingDialog.dismiss()
                        val message = UiTextUtils.errorMessage(requireContext(), state.message, state.code)
                        UiUtils.showToast(requireContext(), message)
                    }
                }
            }
            .subscribe())

        // Handles each server completion. A non-200 code shows the message but still sets
        // RESULT_OK and consumes the purchase. The final UI runs only when the last pending order
        // finishes.
        compositeDisposable.add(viewModel.completeOrderSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (val state = it.state) {
                    LoadingState -> {
                        loadingDialog.message = getString(R.string.dialog_text_purchasing)
                        loadingDialog.show()
                    }
                    Success -> {
                        val result = it.data
                        if (result != null) {
                            val message = result.message
                            val code = result.code
                            if (code != 200) {
                                UiUtils.showToast(requireContext(), message)
                            }
                            requireActivity().setResult(Activity.RESULT_OK)
                            val client = paymentClients[result.platform]
                            val sku = result.skuId
                            client?.consumePurchase(result.purchaseToken, sku)
                            if (pendingOrders.decrementAndGet() == 0) {
                                loadingDialog.dismiss()
                                // The PAY_RESULT broadcast goes out once per batch of orders, not
                                // once per order.
                                LocalBroadcastManager.getInstance(requireContext())
                                    .sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))
                                val autoBack = autoBack
                                val recommend = result.recommend
                                val event = recommend.event
                                // With an event that has items, the success dialog decides what
                                // happens next: finish when autoBack is set and the user
                                // confirmed, otherwise reload. With an event that has no items,
                                // nothing further happens.
                                if (event != null) {
                                    if (event.items.isNotEmpty()) {
                                        val dialog = RechargeSuccessDialog()
                                        dialog.onDismissListener = { confirmed ->
                                            if (autoBack && confirmed) {
                                                activity?.finish()
                                            } else {
                                                viewModel.reselectChannel()
                                            }
                                        }
                                        dialog.recommend = recommend
                                        dialog.show(childFragmentManager, "RechargeSuccessDialog")
                                    }
                                } else {
                                    // Without an event, shows the server message and then finishes
                                    // or reloads depending on autoBack.
                                    UiUtils.showToast(requireContext(), message)
                                    if (autoBack) {
                                        activity?.finish()
                                    } else {
                                        viewModel.reselectChannel()
                                    }
                                }
                            }
                            // Reports success and tracks the price divided by 100; for example,
                            // priceValue 499 is tracked as 4.99 in the product's currency.
                            // Tracking needs the sku to be in totalProductList.
                            if (code == 200) {
                                handlePurchaseFailure(sku, null, true)
                                val product = totalProductList.firstOrNull { p -> p.productId == sku }
                                if (product != null) {
                                    SensorsAnalytics.trackPurchaseSuccess(
                                        product.priceValue / 100f,
                                        product.currency,
                                        source
                                    )
                                }
                                return@doOnNext
                            }
                        }
                    }
                    is ErrorState -> {
                        // Codes 9130 and 9131 show the google_dialog_text_error_pending string
                        // instead of the mapped server error message.
                        val code = state.code
                        if (code != 9130 && code != 9131) {
                            val message = UiTextUtils.errorMessage(requireContext(), state.message, code)
                            UiUtils.showToast(requireContext(), message)
                        } else {
                            UiUtils.showToast(
                                requireContext(),
                                getString(R.string.google_dialog_text_error_pending)
                            )
                        }
                        // Errors also count down, so the dialog closes once every pending order
                        // has either succeeded or failed.
                        if (pendingOrders.decrementAndGet() == 0) {
                            loadingDialog.dismiss()
                        }
                        // The failure is reported against the view model's current order, with the
                        // numeric code passed as a string.
                        val order = viewModel.currentOrder
                        if (order != null) {
                            handlePurchaseFailure(order.sku, code.toString(), false)
                        }
                    }
                }
            }
            .subscribe())

        // Each order to complete raises pendingOrders before its request is emitted, so the count
        // is already raised when that order's result arrives on completeOrderSubject.
        compositeDisposable.add(viewModel.completeOrderResultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { orders ->
                if (orders.isNotEmpty()) {
                    loadingDialog.message = getString(R.string.dialog_text_finish_purchase)
                    loadingDialog.setCanceledOnTouchOutside(false)
                    loadingDialog.show()
                    orders.forEach { order ->
                        pendingOrders.getAndIncrement()
                        viewModel.productListSubject.onNext(
                            CompleteOrder(
                                requireContext().packageName,
                                order.sku,
                                order.purchaseToken,
                                order.orderId,
                                order.channel
                            )
                        )
                    }
                }
            }
            .subscribe())

        // Restore results here only feed the activity banner shown by the controller.
        compositeDisposable.add(viewModel.restoreSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                controller.setActBanner(it)
            })

    }

    /**
     * 上报充值结果。当前没有进行中的商品时，按恢复订单的充值上报该sku的价格、时长等信息；
     * 否则上报本次充值的结果。
     * @param sku 充值的sku
     * @param errorCode 失败时的错误码
     * @param isSuccess 充值是否成功
     */
    private fun handlePurchaseFailure(
        sku: String,
        errorCode: String?,
        isSuccess: Boolean
    ) {
        // In the restored branch, nothing is reported unless the sku is both among the owned
        // purchases and in totalProductList. The owned entry is removed before the product lookup,
        // so even a failed lookup consumes it.
        if (currentProduct == null) {
            // 恢复订单中不存在该sku时不上报
            val skuInfo = ownedPurchases.firstOrNull { it.skuId == sku } ?: return

            ownedPurchases.remove(skuInfo)
            val purchaseProduct = totalProductList.firstOrNull { it.productId == sku } ?: return
            val payChannelValue =
                if (!currPlatform.contains("huawei")) "googleplay" else "huawei"
            SensorsAnalytics.trackRestorePurchase(
                purchaseProduct.coinNum.toIntOrNull() ?: 0,
                purchaseProduct.priceValue / 100f,
                purchaseProduct.premiumNum.toIntOrNull() ?: 0,
                purchaseProduct.productId,
                isSuccess,
                payChannelValue,
                "1",
                sourcePage,
                errorCode,
            )
        } else {
            // In the in-progress branch, the result of the current purchase is reported and the
            // product is cleared, so the next report uses the restored branch.
            SensorsAnalytics.completePurchase(errorCode, isSuccess)
            currentProduct = null
        }
    }

    companion object {
        const val ZERO = 0

        /**
         * Dispatches controller clicks, using the fragment's private members from the companion.
         * Type 13 with a SkuWrapper starts a purchase, type 14 with an ActOperation opens a banner
         * link, and type 15 with a String selects a channel. Any other type, or data of the wrong
         * class, is ignored.
         */
        fun handleEvent(
            fragment: PaymentFragment,
            messageType: Int,
            data: Any?
        ) {
            when (messageType) {
                13 -> if (data is SkuWrapper) {
                    data.product?.let {
                        val payChannel1 = fragment.currPlatform
                        val skuId = it.productId
                        // A null productId only shows a toast; currentProduct is still set and
                        // start-purchase tracking still runs below.
                        if (skuId == null) {
                            UiUtils.showToast(
                                fragment.requireContext(),
                                fragment.getString(R.string.text_create_order_failed)
                            )
                        } else {
                            // FB统计开始支付
                            val id = fragment.source
                            SensorsAnalytics.mFbLogger.logEvent("fb_mobile_add_to_cart", bundleOf(
                                    "fb_content_type" to "product",
                                    "fb_content_id" to id,
                                    "fb_currency" to "USD"
                                ))
                            // 1. 创建内购支付订单 发起支付
                            fragment.loadingDialog.message =
                                fragment.getString(R.string.dialog_text_creating_order)
                            fragment.loadingDialog.show()
                            fragment.pendingOrderMap[skuId] = data.sku
                            // The order uses the current platform and the selected channel's
                            // extras, with empty strings when no channel is selected.
                            fragment.viewModel.createOrder(
                                skuId,
                                payChannel1,
                                extra1 = fragment.mCurrentChannel?.extra1 ?: "",
                                extra2 = fragment.mCurrentChannel?.extra2 ?: ""
                            )
                        }
                        // Marks this product as the purchase in progress, so its result goes
                        // through the in-progress branch of handlePurchaseFailure.
                        fragment.currentProduct = it
                        // SA统计开始内购充值
                        val coinCount = it.coinNum.toIntOrNull() ?: 0
                        // Price is tracked in whole units, so 499 becomes 4.99. Coin and premium
                        // counts fall back to 0 when they are not numbers.
                        val money = it.priceValue / 100f
                        val vipTime = it.premiumNum.toIntOrNull() ?: 0
                        val element = it.productId
                        val pageName = fragment.sourcePage
                        val payChannel = fragment.currPlatform
                        SensorsAnalytics.trackStartPurchase(
                            coinCount, money, vipTime,
                            element, "1", pageName, payChannel, null, null, null
                        )
                    }
                }
                14 -> if (data is ActOperation) {
                    // 打开deeplink界面
                    val success = DeepLinkRouter()
                        .openUrlWithSource(fragment.requireContext(), data.url)
                    // Banner clicks are tracked only when the router opened the link.
                    if (success) {
                        // FB统计banner点击
                        SensorsAnalytics.mFbLogger.logEvent("event_banner_click", bundleOf("position" to "23", "event_id" to data.id.toString()))
                        SensorsAnalytics.trackBannerClick(
                            data.id.toString(),
                            data.popPosition.toString(),
                            data.eventId,
                            data.groupId.toString()
                        )
                    }

                    if (!success) {
                        // When the router could not open the link, the login screen is started
                        // instead.
                        fragment.startActivity(LoginActivity.createIntent(fragment.requireContext()))
                    }
                }
                // Selects the first channel whose channel string matches and stops. An unknown
                // string leaves the selection unchanged.
                15 -> if (data is String) {
                    for (channel in fragment.channelList) {
                        if (channel.channel == data) {
                            fragment.viewModel.selectChannel(
                                channel.platform,
                                channel.channel,
                                true
                            )
                            break
                        }
                    }
                }
                else -> {

                }
            }
        }
    }
}
