/*
 * Handles the result of a subscription purchase: loading shows the progress dialog, an error
 * dismisses it and toasts the message, and a success with data runs the post-purchase steps.
 */
package app.framework.common.ui.reader_group

import app.book.db.UiTextUtils
import app.model.PaymentResult
import app.util.UiUtils
import com.velnolor.app.R
import group.deny.ad.manager.AdManager
import group.deny.platform_google.payment.GooglePlayPayment
import resource.ErrorState
import resource.LoadingState as LoadingState2
import resource.Resource
import resource.SuccessState

internal class SubscriptionResultAction(private val fragment: WelvaNoFragment) : (Resource<PaymentResult>) -> Unit {
    override fun invoke(resource: Resource<PaymentResult>) {
        when {
            resource.state == LoadingState2 -> {
                fragment.mLoadingDialog.show()
            }
            resource.state == SuccessState -> { // success
                resource.data?.let {
                    fragment.mLoadingDialog.dismiss()
                    UiUtils.showToast(fragment.requireContext(), fragment.getString(R.string.vip_payment_open_success))

                    val channel = fragment.platform
                    // The client is looked up by fragment.platform, not by the result's channel,
                    // and is cast to GooglePlayPayment, so a client of another type throws
                    // ClassCastException. If no client is registered, the acknowledgement is
                    // skipped.
                    fragment.paymentClients[channel]?.let { client ->
                        (client as GooglePlayPayment).billingHelper.acknowledgePurchase(it.purchaseToken)
                    }
                    // After acknowledging, the code reports the purchase and refreshes the book
                    // state together with its chapter info. It then resets the payment dialog
                    // state and emits 1 to trigger a VIP balance refresh.
                    fragment.reportPurchase(it.sku, null, true)
                    AdManager.notifyIfNewDay()
                    fragment.readerViewModel.refreshBookState(refreshChapterInfo = true)
                    fragment.paymentDialogViewModel.reset()
                    fragment.vipViewModel.value.balanceRefreshSubject.onNext(1)
                }
            }

            resource.state is ErrorState -> { // error
                fragment.mLoadingDialog.dismiss()
                val error = resource.state as ErrorState
                UiUtils.showToast(
                    fragment.requireContext(),
                    UiTextUtils.errorMessage(fragment.requireContext(), error.message, error.code)
                )
            }
        }
    }
}
