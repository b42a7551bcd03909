/*
 * Shows the VIP subscription page and drives buying a subscription through the payment clients.
 * Lazily built platforms, payment clients and a VipSubsViewModel feed a controller that renders
 * the page in a grid. Picking an offer pack rewrites the pay area and the first two privilege
 * texts. Tapping pay asks the view model for an order, the order stream launches the store
 * purchase, and the clients' callbacks (onPurchaseResult, onRestoreSubscriptions) hand tokens back
 * for verification. onViewCreated sets _currPlatform and the state helper before ensureSubscribe
 * starts the streams that use them, and subscribeSkuIds, filled from the view model, decides which
 * purchases count as subscriptions.
 */
package com.velnolor.app.ui.vip

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.ui.reader_group.extra.SpacingItemDecoration
import app.framework.common.ui.reader_group.payment.PaymentViewModelFactory
import payment.ConsumeResult
import payment.PurchaseInfo
import payment.PurchaseResult
import billing.PurchaseStatus
import checkout.PaymentClients as PaymentClientFactory
import app.util.UiUtils
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import databinding.FragmentVipLayoutBinding
import errors.ErrorMessages
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import group.deny.ad.manager.AdManager
import group.deny.app.analytics.SensorsAnalytics
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_google.payment.GooglePlayPayment
import com.velnolor.app.ui.payment.LoadingDialog
import model.VipPrivilege
import model.VipProduct
import org.json.JSONObject
import paymenterror.PaymentError
import platforms.PaymentPlatforms
import resource.ErrorState
import resource.LoadingState
import resource.SuccessState
import io.reactivex.android.schedulers.AndroidSchedulers
import state.StateHelper
import upgrade.RechargeUpgradeDialog
import app.book.db.UiTextUtils.formatPrice
import vippage.VipOfferPack
import vippage.VipPage
import paymentdata.sku
import paymentdata.formattedPrice
import paymentdata.token
import paymentdata.acknowledged
import paymentdata.orderId

/**
 * Acts as the listener for every payment client it creates, so purchase and restore results come
 * back through the overrides below.
 */
class VipFragment : BaseBindingFragment<FragmentVipLayoutBinding>(), PaymentListener, ScreenAutoTracker {

    // The view binding while the view exists (the base class's binding).
    private val _binding: FragmentVipLayoutBinding? get() = binding

    private var orderId = ""

    /**
     * Tokens of subscription purchases seen in this fragment, from both restored and new
     * purchases; onPurchaseResult adds a token only if it is not already listed.
     */
    private val purchasedTokens = ArrayList<String>()

    /**
     * Product of the pack whose pay button was last tapped, read later when reporting a successful
     * subscription.
     */
    private var selectedProduct: VipProduct? = null

    private var isPurchasing = false

    /**
     * Falls back to "other" when the fragment has no arguments or no "source_page" string.
     */
    private val sourcePageArgument by lazy {
        arguments?.getString("source_page") ?: "other"
    }

    /** The page this screen was opened from, for the base class's tracking. */
    override fun getSourcePage(): String = sourcePageArgument

    /**
     * Copied from the page header on each loaded page; it switches the pay area between the
     * change-plan text and the discount and price texts.
     */
    private var isVip = false

    private var headerTitle: String? = null

    private var headerSubtitle: String? = null

    /**
     * Last page received from the view model; the pack listener ignores selections until it is
     * set.
     */
    private var vipPage: VipPage? = null

    private var selectedOfferPack: VipOfferPack? = null

    /**
     * Starts from PaymentPlatforms.ALL; Play services status 0 means available. Example: ALL =
     * ["googleplay", "x"] with status 2 becomes ["x"], while a single-entry list is kept even when
     * Play services are missing.
     */
    private val _platforms by lazy {
        val availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext(), GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        val list = PaymentPlatforms.ALL.toMutableList()
        // Google Play is only offered when Play services are usable
        if (list.size != 1 && availability != 0) {
            list.remove("googleplay")
        }
        list
    }

    /**
     * SKU ids the view model reports as subscriptions, replaced wholly on each emission; while it
     * is empty no restored or new purchase is treated as a subscription.
     */
    private val subscribeSkuIds = ArrayList<String>()

    /**
     * One client per platform keyed by platform name; each is added as an observer of the fragment
     * lifecycle (not the view lifecycle) when the map is first used.
     */
    private val _paymentClients by lazy {
        val clients = PaymentClientFactory.create(requireContext(), this, _platforms)
        for (client in clients.values) {
            lifecycle.addObserver(client)
        }
        clients
    }

    private lateinit var _currPlatform: String

    /**
     * Scoped to this fragment through the factory; the strings map gives it the localized labels
     * that the pack listener later reads back as "coins" and "vouchers".
     */
    private val _viewModel by lazy {
        val paymentClients = _paymentClients
        val platforms = _platforms
        val strings = mapOf(
            "coins" to getString(R.string.account_center_header_coins),
            "vouchers" to getString(R.string.account_center_header_vouchers),
            "developing" to getString(R.string.vip_item_privilege_developing)
        )
        val factory = PaymentViewModelFactory(paymentClients, platforms, strings)
        ViewModelProvider(this, factory)[VipSubsViewModel::class.java]
    }

    private val _loading by lazy {
        LoadingDialog(requireContext())
    }

    private lateinit var _stateHelper: StateHelper

    /**
     * The controller is created on first use, and its pack listener rebuilds the pay area each
     * time an offer pack is chosen.
     */
    private val controller by lazy {
        val controller = VipController()
        controller.setOfferPackSelectListener { pack ->
            if (vipPage != null) {
                selectedOfferPack = pack
                val product = pack.product

                // The first two privileges show the coins and vouchers of the selected pack
                val strings = _viewModel.strings
                // Each description is the count and label joined by "&", for example 100 coins
                // gives "100&" followed by the coins label.
                val coinsText = "${product.rewardCoins}&${strings["coins"]}"
                val vouchersText = "${product.rewardVouchers}&${strings["vouchers"]}"
                val vipPageSubject = _viewModel.vipPage
                val current = vipPageSubject.value
                if (current != null) {
                    val privileges = current.data?.privileges
                    if (privileges != null) {
                        val page = vipPageSubject.value!!.data
                        if (page != null) {
                            // Only indexes 0 and 1 are replaced; a list of one privilege gets only
                            // the coins text and an empty list stays empty.
                            page.privileges = List(privileges.size) { i ->
                                when (i) {
                                    0 -> VipPrivilege.withDesc(privileges[0], coinsText)
                                    1 -> VipPrivilege.withDesc(privileges[1], vouchersText)
                                    else -> privileges[i]
                                }
                            }
                        }
                        // Re-emitting the same resource reaches the vipPage observer in
                        // ensureSubscribe, which stores the page and hands it to the controller
                        // again, so the new descriptions appear.
                        vipPageSubject.onNext(vipPageSubject.value!!)
                    }
                }

                // The plan the user already has needs no pay button, so the whole pay area is
                // hidden.
                if (product.isCurrentPlan) {
                    _binding!!.vipPagePayParent.visibility = View.GONE
                } else {
                    _binding!!.vipPagePayParent.visibility = View.VISIBLE
                    // Existing members see only the change-plan label; discount and period texts
                    // are hidden.
                    if (isVip) {
                        _binding!!.paymentWeekDiscount.visibility = View.GONE
                        _binding!!.paymentSubscriptionWeekDes.visibility = View.GONE
                        _binding!!.vipPagePayText.text = getString(R.string.vip_page_change_plan)
                    } else {
                        val hasDiscount = product.hasDiscount
                        _binding!!.paymentWeekDiscount.visibility = if (hasDiscount) View.VISIBLE else View.GONE
                        _binding!!.paymentWeekDiscount.text =
                            getString(R.string.reader_payment_week_off, product.discountPercent)
                        _binding!!.paymentSubscriptionWeekDes.visibility =
                            if (hasDiscount) View.VISIBLE else View.GONE
                        val periodType = product.periodType
                        val price = product.price
                        // The description is set only when it is visible; periodType 2, 4 and 6
                        // pick the month, year and week strings, any other value leaves it empty.
                        if (_binding!!.paymentSubscriptionWeekDes.visibility == View.VISIBLE) {
                            _binding!!.paymentSubscriptionWeekDes.text = when (periodType) {
                                2 -> getString(R.string.reader_payment_month_desc, price.toFloat().toString())
                                4 -> getString(R.string.reader_payment_year_desc, price.toFloat().toString())
                                6 -> getString(R.string.reader_payment_week_desc, price.toFloat().toString())
                                else -> ""
                            }
                        }

                        // Tints the badge's own drawable with the product's discount color when it
                        // is a GradientDrawable; a blank color leaves the tint as is, and
                        // Color.parseColor throws on a value it cannot parse.
                        val background = _binding!!.paymentWeekDiscount.background
                        if (background != null) {
                            if (background is GradientDrawable) {
                                val color = product.discountColor
                                if (!color.isBlank()) {
                                    background.setColor(Color.parseColor(color))
                                }
                            }
                            _binding!!.paymentWeekDiscount.background = background
                        }

                        // This number is used only when the store has no formatted price for the
                        // pack; example: hasDiscount with discountPrice "4.99" gives 4.99f,
                        // otherwise price is used.
                        val payPrice = if (hasDiscount) {
                            product.discountPrice.toFloat()
                        } else {
                            price.toFloat()
                        }
                        val currency = product.currency
                        val skuItem = pack.skuItem
                        // The store's formatted price is preferred; periods 2, 4 and 6 wrap it in
                        // the month, year or week holder, other periods show the bare price.
                        val payText = when (periodType) {
                            2 -> String.format(
                                requireContext().getString(R.string.vip_item_product_month_holder),
                                skuItem?.formattedPrice ?: formatPrice(payPrice, currency)
                            )
                            4 -> String.format(
                                requireContext().getString(R.string.vip_item_product_year_holder),
                                skuItem?.formattedPrice ?: formatPrice(payPrice, currency)
                            )
                            6 -> String.format(
                                requireContext().getString(R.string.vip_item_product_week_holder),
                                skuItem?.formattedPrice ?: formatPrice(payPrice, currency)
                            )
                            else -> skuItem?.formattedPrice ?: formatPrice(payPrice, currency)
                        }
                        _binding!!.vipPagePayText.text = payText
                    }
                }
            }
        }
        controller
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVipLayoutBinding {
        return FragmentVipLayoutBinding.inflate(inflater, container, false)
    }

    /**
     * Keeps only purchases whose SKU is a known subscription, records every such token, and asks
     * for verification, without an order id, just for purchases not yet acknowledged.
     */
    fun checkRestoredSubscriptions(restoreSubsSkus: List<PurchaseInfo>) {
        for (purchase in restoreSubsSkus) {
            if (subscribeSkuIds.contains(purchase.sku)) {
                val token = purchase.token
                purchasedTokens.add(token)
                if (!purchase.acknowledged) {
                    _viewModel.verifySubscription(requireContext().packageName, purchase.sku, token, null)
                }
            }
        }
    }

    override fun onRestoreSubscriptions(restoreSubsSkus: List<PurchaseInfo>) {
        checkRestoredSubscriptions(restoreSubsSkus)
    }

    /**
     * Restored one-time purchases are not handled on this screen.
     */
    override fun onRestorePurchases(restoreSkus: List<PurchaseInfo>) {
    }

    override fun getTrackProperties(): JSONObject {
        // Properties sent with automatic screen tracking, naming the screen "subscribe_vip".
        return UiUtils.trackProperties("\$title", "subscribe_vip")
    }

    override fun onConsumeResult(result: ConsumeResult) {
    }

    override fun onPaymentError(error: PaymentError) {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The state helper follows the view lifecycle; its error state offers a retry that
        // requests the page again.
        val stateHelper = StateHelper(_binding!!.statusLayout)
        val viewLifecycleOwner = viewLifecycleOwner
        stateHelper.lifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycle.addObserver(stateHelper)
        stateHelper.setEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
        stateHelper.setErrorState(getString(R.string.something_went_wrong)) {
            _viewModel.requestVipPage()
        }
        _stateHelper = stateHelper

        // Four spans per row; the controller's span lookup decides how many each item takes.
        val layoutManager = GridLayoutManager(requireContext(), 4)
        layoutManager.spanSizeLookup = controller.spanSizeLookup
        val recyclerView = _binding!!.recyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = controller.adapter
        recyclerView.addItemDecoration(SpacingItemDecoration(22))

        _binding!!.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // Nothing happens until an offer pack has been selected; otherwise the product is
        // remembered and an order is requested for the current platform.
        _binding!!.vipPagePay.setOnClickListener {
            val pack = selectedOfferPack ?: return@setOnClickListener
            isPurchasing = true
            selectedProduct = pack.product
            _viewModel.createSubscribeOrder(_currPlatform, pack.product.id)
        }

        // The first remaining platform is the one used for orders and purchases.
        _currPlatform = _platforms[0]

        // Called last, after the state helper and _currPlatform exist, because the stream handlers
        // use both.
        ensureSubscribe()
    }

    /**
     * Subscribes to the view model's streams and adds each subscription to compositeDisposable;
     * all but the SKU stream are handled on the main thread because they touch views and dialogs.
     */
    private fun ensureSubscribe() {
        val skuIds = _viewModel.skuIds.hide()
            .doOnNext { ids ->
                subscribeSkuIds.clear()
                subscribeSkuIds.addAll(ids)
            }
            .subscribe()
        compositeDisposable.add(skuIds)

        // Loading shows the purchasing dialog; a successful order hides it and launches the store
        // flow with the order's product and order ids; an error shows a toast.
        val paymentOrder = _viewModel.paymentOrder.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { resource ->
                val state = resource.state
                if (state == LoadingState) {
                    _loading.message = getString(R.string.dialog_text_purchasing)
                    _loading.show()
                } else if (state == SuccessState) {
                    val order = resource.data
                    if (order != null) {
                        _loading.dismiss()
                        val client = _paymentClients[_currPlatform]
                        if (client != null) {
                            // The result of this purchase comes back later through
                            // onPurchaseResult.
                            client.launchPurchase(requireActivity(), null, null, order.productId, order.orderId)
                        }
                    }
                } else if (state is ErrorState) {
                    _loading.dismiss()
                    val message = ErrorMessages.describe(requireContext(), state.message, state.code)
                    UiUtils.showToast(requireContext(), message)
                }
            }
            .subscribe()
        compositeDisposable.add(paymentOrder)

        // A successful verification saves and acknowledges the token, reports the purchase,
        // refreshes the ad VIP state and reloads the page.
        val subscriptionResult = _viewModel.subscriptionResult.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { resource ->
                val state = resource.state
                if (state == LoadingState) {
                    _loading.show()
                } else if (state == SuccessState) {
                    val result = resource.data
                    if (result != null) {
                        _loading.dismiss()
                        UiUtils.showToast(requireContext(), getString(R.string.vip_payment_open_success))
                        val client = _paymentClients[_currPlatform]
                        if (client != null) {
                            val token = result.purchaseToken
                            // The saved token is what onPurchaseResult compares against to skip a
                            // purchase already handled; the following cast expects the current
                            // platform's client to be a GooglePlayPayment.
                            _viewModel.repository.saveSubscriptionToken(token)
                            (client as GooglePlayPayment).billing.acknowledge(token)
                        }
                        val product = selectedProduct
                        if (product != null) {
                            val price = product.price
                            // A price that does not parse as a float is reported as 0.
                            SensorsAnalytics.purchaseSuccess(price.toFloatOrNull() ?: 0f, orderId, "0")
                            // Example: period "12" reports 365 days; every other period reports 7.
                            val days = if (product.period == "12") 365 else 7
                            SensorsAnalytics.subscribeSuccess(
                                price.toFloatOrNull() ?: 0f,
                                0f,
                                price.toFloatOrNull() ?: 0f,
                                product.period,
                                product.id,
                                days,
                                sourcePage,
                                ""
                            )
                        }
                        AdManager.refreshVipState()
                        // The view model's own disposables are cleared before the page is
                        // requested again; the new page arrives through the vipPage observer
                        // below.
                        _viewModel.disposables.clear()
                        _viewModel.requestVipPage()
                    }
                } else if (state is ErrorState) {
                    _loading.dismiss()
                    val message = ErrorMessages.describe(requireContext(), state.message, state.code)
                    UiUtils.showToast(requireContext(), message)
                }
            }
            .subscribe()
        compositeDisposable.add(subscriptionResult)

        // Maps the page load state onto the state helper: loading, content or error.
        val pageState = _viewModel.pageState.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { resource ->
                val state = resource.state
                if (state == LoadingState) {
                    _stateHelper.showLoading()
                } else if (state == SuccessState) {
                    _stateHelper.showContent()
                } else if (state is ErrorState) {
                    _stateHelper.showError()
                }
            }
            .subscribe()
        compositeDisposable.add(pageState)

        // Only successful resources with data are used; loading and error states are shown through
        // the pageState stream instead.
        val vipPage = _viewModel.vipPage.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { resource ->
                if (resource.state == SuccessState) {
                    val page = resource.data
                    if (page != null) {
                        this.vipPage = page
                        val header = page.header
                        headerTitle = header.title
                        headerSubtitle = header.subtitle
                        isVip = header.isVip

                        // Ask the preferred payment client to restore earlier purchases
                        val platforms = _viewModel.platforms
                        // With one platform that one is asked; otherwise the "googleplay" client
                        // is asked, and nothing happens if that platform was removed from the map.
                        val platform = if (platforms.size == 1) platforms[0] else "googleplay"
                        val client = _viewModel.paymentClients[platform]
                        if (client != null) {
                            (client as GooglePlayPayment).billing.queryPurchases(true)
                        }

                        val controller = controller
                        // Section titles are set on the page before the controller renders it.
                        page.privilegeTitle = getString(R.string.vip_item_title_privilege)
                        page.instructionTitle = getString(R.string.vip_item_title_instruction)
                        controller.setVipPage(page)
                    }
                }
            }
            .subscribe()
        compositeDisposable.add(vipPage)
    }

    /**
     * Hides the loading dialog and shows the upgrade dialog; confirming it closes the dialog and
     * clears isPurchasing.
     */
    override fun onSubscriptionUpdateSuccess() {
        _loading.dismiss()
        RechargeUpgradeDialog().run {
            confirmListener = {
                dismiss()
                isPurchasing = false
            }
            dismissListener = {}
            show(childFragmentManager, "RechargeUpgradeDialog")
        }
    }

    /**
     * Purchases not matching a known subscription SKU are ignored; for a matching one, the saved
     * token ends handling early when equal, otherwise the token is recorded, saved and sent for
     * verification with the purchase's order id.
     */
    override fun onPurchaseResult(result: PurchaseResult) {
        isPurchasing = false
        when (result.status) {
            PurchaseStatus.SUCCESS -> {
                val sku = result.sku
                if (subscribeSkuIds.contains(sku)) {
                    val purchase = result.purchase
                    if (purchase != null) {
                        val lastToken = _viewModel.repository.getSubscriptionToken()
                        val token = purchase.token
                        // This purchase was already handled
                        if (token == lastToken) {
                            return
                        }
                        if (!purchasedTokens.contains(token)) {
                            purchasedTokens.add(token)
                        }
                        _viewModel.repository.saveSubscriptionToken(token)
                        _viewModel.verifySubscription(requireContext().packageName, sku, token, purchase.orderId)
                    }
                }
            }
            // Shows the error in a dialog only while the fragment is attached, using a generic
            // message when the result has none.
            PurchaseStatus.UNKNOWN_ERROR -> {
                _loading.dismiss()
                if (isAdded) {
                    _loading.dismiss()
                    val message = result.message ?: getString(R.string.dialog_text_error_other)
                    AlertDialog.Builder(requireContext())
                        .setMessage(message)
                        .setPositiveButton(getString(R.string.confirm), null)
                        .setTitle(getString(R.string.dialog_title_error_purchase))
                        .create()
                        .show()
                }
            }
            // A cancel only hides the loading dialog and shows a short toast, and only while the
            // fragment is attached.
            PurchaseStatus.USER_CANCEL -> {
                if (isAdded) {
                    _loading.dismiss()
                    Toast.makeText(requireContext(), "User canceled", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Screen name for automatic tracking, the same value as the title in getTrackProperties.
     */
    override fun getScreenUrl(): String {
        return "subscribe_vip"
    }
}
