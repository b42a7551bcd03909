/*
 * Runs a one-product payment as a chain of stream steps. initView subscribes four view-model
 * streams on the main thread and then calls switchChannel. A found product leads to createOrder,
 * and a created order starts either the channel client's purchase or the channel's pay page. The
 * client answers through the PaymentListener callbacks, which hand the purchase back to the view
 * model, and the purchaseResult stream ends the flow. The inline panel's progress and retry states
 * share one message view, while a separate loading dialog covers only the purchase check.
 */
package com.velnolor.app.ui.payment.dialog

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.databinding.DialogDirectPaymentBinding
import app.model.PaymentOrder
import app.model.PaymentResult
import app.util.UiUtils
import billing.OrderResult
import com.velnolor.app.BaseBindingDialogFragment
import com.velnolor.app.R
import com.velnolor.app.ui.payment.CompleteOrder
import com.velnolor.app.ui.payment.SkuWrapper
import errors.ErrorMessages
import checkout.PaymentClients as PaymentClientFactory
import group.deny.platform_api.payment.PaymentListener
import group.deny.velnolor.injection.AppInjection as Injection
import io.reactivex.android.schedulers.AndroidSchedulers
import com.velnolor.app.ui.payment.LoadingDialog
import app.deeplink.DeepLinkRouter as UrlNavigator
import paymentdata.PaymentResultModel
import payment.PurchaseInfo
import resource.ErrorState
import resource.LoadingState
import resource.Resource
import resource.SuccessState
import paymentdata.orderId
import paymentdata.payUrl
import paymentdata.platform
import paymentdata.skuId
import paymentdata.purchase
import paymentdata.errorMessage

/**
 * Pays one product (sku_id) through the channel and payment type given in the arguments, with no
 * product or channel list: the product is looked up, the order created and the payment started at
 * once (the web page's purchase call and the /payment_dialog route). A failed lookup offers a retry
 * (DialogClickListener); a completed purchase sets RESULT_OK on the host and closes the dialog.
 */
class DirectPaymentFragment : BaseBindingDialogFragment<DialogDirectPaymentBinding>(), PaymentListener {
    companion object {
        @JvmField
        val defaultFlag = 0
    }

    private val source by lazy { arguments?.getString("source") }
    /**
     * Each argument is read on first use, once the arguments bundle is set, and a missing string
     * becomes empty rather than null.
     */
    private val skuId by lazy { arguments?.getString("sku_id").orEmpty() }
    private val paymentChannel by lazy { arguments?.getString("payment_channel").orEmpty() }
    private val paymentType by lazy { arguments?.getString("payment_type").orEmpty() }
    /**
     * The default of 1 applies both when the key is absent and when there is no arguments bundle
     * at all.
     */
    private val orderType by lazy { arguments?.getInt("order_type", 1) ?: 1 }
    private val price by lazy { arguments?.getString("price").orEmpty() }
    /**
     * The default applies only when the key is absent; a currency_code given as an empty string is
     * kept as it is.
     */
    private val currencyCode by lazy { arguments?.getString("currency_code") ?: "USD" }

    /** Only the requested channel is set up. */
    private val platforms: List<String> by lazy { listOf(paymentChannel) }

    /**
     * Built on first access and needs an attached context. The map holds clients for the requested
     * channel only, keyed by channel name, and each client is added as an observer of this
     * fragment's lifecycle.
     */
    private val paymentClients by lazy {
        val clients = PaymentClientFactory.create(requireContext(), this, platforms)
        for (v in clients.values) {
            lifecycle.addObserver(v)
        }
        clients
    }

    /**
     * Scoped to this fragment through ViewModelProvider. Reading viewModel also builds
     * paymentClients, because the factory takes the clients.
     */
    val viewModel: PaymentDialogViewModel by lazy {
        ViewModelProvider(
            this,
            PaymentDialogViewModelFactory(paymentClients, source, platforms, skuId, orderType, price, currencyCode)
        )[PaymentDialogViewModel::class.java]
    }

    /**
     * Shown only for the loading state of purchaseResult; the other steps use the inline panel.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(requireContext()) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDirectPaymentBinding =
        DialogDirectPaymentBinding.bind(inflater.inflate(R.layout.dialog_direct_payment, container, false))

    override fun initView() {
        binding.directPaymentClose.setOnClickListener { dismiss() }
        binding.directPaymentRetry.setOnClickListener(DialogClickListener(this, 0))

        // The requested product, looked up on the requested channel.
        disposables.add(
            viewModel.productState.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(3, { result: Any? -> onProduct(result as Resource<*>) }))
        )
        // There is no loading branch in onOrder because onProduct already shows the creating-order
        // message before it calls createOrder.
        disposables.add(
            viewModel.orderState.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(4, { result: Any? -> onOrder(result as Resource<*>) }))
        )
        disposables.add(
            viewModel.purchaseResult.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(5, { result: Any? -> onPurchaseResult(result as Resource<*>) }))
        )
        // Each completed purchase is rebuilt with this app's package name and pushed into
        // completeOrders one at a time, with the other fields copied unchanged.
        disposables.add(
            viewModel.completedPurchases.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(6, { list: Any? ->
                    for (completeOrder in list as List<*>) {
                        val order = completeOrder as CompleteOrder
                        viewModel.completeOrders.onNext(
                            CompleteOrder(requireContext().packageName, order.skuId, order.purchaseToken, order.orderId, order.payload)
                        )
                    }
                }))
        )
        // Starts the flow with the requested channel and payment type; the steps after this are
        // driven by the streams subscribed above.
        viewModel.switchChannel(paymentChannel, paymentType)
    }

    /**
     * Picks the requested product out of the loaded list. For example, with a list [a, b] and
     * skuId b, b is found and the order is created. A null list, or no match, shows a toast and
     * closes the dialog instead.
     */
    private fun onProduct(result: Resource<*>) {
        when (val state = result.state) {
            LoadingState -> showProgress(getString(R.string.direct_payment_preparing))
            SuccessState -> {
                @Suppress("UNCHECKED_CAST")
                val sku = (result.data as List<SkuWrapper>?)?.firstOrNull { it.product.skuId == skuId }
                if (sku == null) {
                    UiUtils.showToast(requireContext(), getString(R.string.payment_sku_not_support))
                    dismiss()
                    return
                }
                showProgress(getString(R.string.dialog_text_creating_order))
                // The order is created from the skuId argument and the channel and type arguments,
                // not from the found wrapper's fields.
                viewModel.createOrder(skuId, paymentChannel, paymentType, "", 0)
            }
            is ErrorState -> showRetry(ErrorMessages.format(requireContext(), state.desc, state.code))
            else -> {
            }
        }
    }

    private fun onOrder(result: Resource<*>) {
        when (val state = result.state) {
            SuccessState -> {
                // A success without data returns here and leaves the creating-order progress on
                // screen.
                val order = result.data as PaymentOrder? ?: return
                showProgress(getString(R.string.dialog_text_purchasing))
                // In-app channels pay through their client; the others on the channel's page.
                val client = paymentClients[paymentChannel]
                if (client != null) {
                    client.purchase(this, order.skuId, order.orderId)
                } else {
                    // This path sets no activity result. Dismissing detaches the fragment, and
                    // PaymentDialogActivity finishes on that detach.
                    UrlNavigator().open(requireContext(), order.payUrl)
                    dismiss()
                }
            }
            is ErrorState -> showRetry(ErrorMessages.format(requireContext(), state.desc, state.code))
            else -> {
            }
        }
    }

    private fun onPurchaseResult(result: Resource<*>) {
        when (val state = result.state) {
            LoadingState -> {
                loadingDialog.message = getString(R.string.dialog_text_purchasing)
                loadingDialog.show()
            }
            SuccessState -> {
                loadingDialog.dismiss()
                // The loading dialog is already gone when a success without data returns here.
                val payment = result.data as PaymentResult? ?: return
                // The result is set before dismiss, so the activity that finishes on the detach
                // does so with RESULT_OK.
                requireActivity().setResult(Activity.RESULT_OK)
                Injection.userRepository().refresh()
                // The purchase is completed on the platform named in the result, which need not be
                // paymentChannel. A platform with no client in the map skips this step.
                paymentClients[payment.platform]?.completePurchase(payment.orderId, payment.skuId)
                // Local broadcast, so only receivers registered in this app's process get it.
                LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))
                UiUtils.showToast(requireContext(), payment.message)
                dismiss()
            }
            is ErrorState -> {
                loadingDialog.dismiss()
                showRetry(ErrorMessages.format(requireContext(), state.desc, state.code))
            }
            else -> {
            }
        }
    }

    /**
     * showProgress and showRetry set the same two views to opposite visibilities and write the
     * same message view, so whichever runs last decides what the panel shows.
     */
    private fun showProgress(message: String) {
        binding.directPaymentLoading.visibility = View.VISIBLE
        binding.directPaymentRetry.visibility = View.GONE
        binding.directPaymentMessage.text = message
    }

    private fun showRetry(message: String) {
        binding.directPaymentLoading.visibility = View.GONE
        binding.directPaymentRetry.visibility = View.VISIBLE
        binding.directPaymentMessage.text = message
    }

    override fun onProductsLoaded(restoreSubsSkus: List<*>) {
    }

    override fun onPurchasesLoaded(restoreSkus: List<PurchaseInfo>) {
    }

    fun setupViews() {
    }

    override fun onOrderCreated(order: OrderResult) {
    }

    /**
     * A cancelled payment closes the dialog and sets no result.
     */
    override fun onPaymentCancelled() {
        dismiss()
    }

    override fun onPaymentResult(result: PaymentResultModel) {
        val purchase = result.purchase
        // Ordinal 0 is a purchase to verify and complete; the others end the attempt.
        if (result.status.ordinal == 0 && purchase != null) {
            viewModel.purchases.onNext(listOf(purchase))
        } else if (result.status.ordinal != 1) {
            showRetry(result.errorMessage ?: getString(R.string.dialog_text_error_other))
        }
    }

    /**
     * Applied on every start, once the dialog's window exists, so the dialog spans the full width
     * and sits at the bottom of the screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }
}
