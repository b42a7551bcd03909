package app.framework.common.ui.reader_group

import com.elritix.data.network.ApiService
import com.elritix.data.network.request.ChapterBatchModel

/** The API under the name the reader's unlock listener reads it by. */
internal val ApiService.service: ApiService
    get() = this

/** The unlock page's bulk unlock: the chapters of model bought in one request. */
internal fun ApiService.subscribeChapters(model: ChapterBatchModel) = batchSubscribe(model)

/** The fragment's book id as a property (AddToLibraryDialogAction reads it so). */
internal val WelvaNoFragment.bookId: Int
    get() = getBookId()

/** The reader view under the name the unlock and payment handlers read it by. */
internal val databinding.ReaderGroupFragBinding.readerView: com.welvano.app.view.ReaderView
    get() = readerPageView

/** The payment clients by platform, under the name the payment handler reads them by. */
internal fun WelvaNoFragment.getPaymentDialogViewModel() = mReaderPaymentDialogViewModel

internal fun WelvaNoFragment.getPaymentClients() = paymentClients

/** A channel's code, under the name the payment handler matches a pending channel by. */
internal val app.model.PaymentChannel.paymentId: String
    get() = channelCode

/** The order's channel code and extra (the channel's payment type) for createOrder. */
internal val app.model.PaymentChannel.payCode: String
    get() = channelCode

internal val app.model.PaymentChannel.payExtra: String
    get() = paymentType

/** The payment page's items: the SKUs of its payment state. */
internal val PaymentPageItem.skuGroup: reader.state.ReaderPaymentData?
    get() = paymentState

/**
 * A pending purchase of productId, kept until the store reports it: the store's SKU is the product
 * the server lists for the page (its store details, sku, may not have come).
 */
internal fun ArrayList<payment.PurchaseInfo>.put(productId: String, sku: payment.SkuItem?) {
    add(payment.PurchaseInfo(false, productId, "", productId))
}

/** A subscription bought through the store client of the VIP account (the fragment in activity). */
internal fun payment.PaymentClient.launchPurchase(
    activity: androidx.fragment.app.FragmentActivity,
    orderId: String?,
    accountId: String,
    extra: String?,
    productId: String,
) {
    val fragment = activity.supportFragmentManager.fragments.firstOrNull { it is WelvaNoFragment } ?: return
    purchase(fragment, productId, orderId)
}

/** A completed purchase's product id, under the name the order and subscription results read it by. */
internal val app.model.PaymentResult.sku: String
    get() = skuId

/** The recharge-success dialog's onDismiss, under the name the order result sets it by. */
internal var com.velnolor.app.ui.payment.dialog.RechargeSuccessDialog.onDismissCallback: (Boolean) -> Unit
    get() = onDismiss
    set(value) { onDismiss = value }

/** The order being completed (completeOrder), as the order result's error report reads it. */
internal val app.framework.common.ui.reader_group.payment.ReaderPaymentDialogViewModel.paymentView
    get() = completeOrder

/** The payment state reloaded (channels and products) after a subscription: refresh(). */
internal fun app.framework.common.ui.reader_group.payment.ReaderPaymentDialogViewModel.reset() = refresh()

/** The store acknowledges a subscription purchase through the client's billing handler. */
internal fun group.deny.platform_google.payment.GooglePlayPayment.acknowledgePurchase(token: String) =
    billingHandler.acknowledgePurchase(token)
