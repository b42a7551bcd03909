/*
 * Handles each purchase-verification result for the reader fragment: loading shows the progress
 * dialog, success finishes the store purchase and reports it, and an error shows a message.
 * Success and error both decrement the requestCounter that PurchaseCompleteAction raised once per
 * order. As a result, the dialog dismissal and the PAY_RESULT broadcast wait for the last result
 * of a batch.
 */
package app.framework.common.ui.reader_group

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.book.db.UiTextUtils
import app.model.PaymentResult
import app.util.UiUtils
import com.velnolor.app.R
import com.velnolor.app.ui.payment.dialog.RechargeSuccessDialog
import resource.ErrorState
import resource.LoadingState as LoadingState2
import resource.Resource
import resource.SuccessState

internal class ResultAction(private val fragment: WelvaNoFragment) : (Resource<PaymentResult>) -> Unit {
    override fun invoke(resource: Resource<PaymentResult>) {
        when {
            resource.state == LoadingState2 -> { // loading
                fragment.mLoadingDialog.message =
                    fragment.getString(R.string.dialog_text_purchasing)
                fragment.mLoadingDialog.show()
            }

            resource.state == SuccessState -> { // success
                resource.data?.let {
                    val message = it.message
                    // Any code other than 200 toasts the server message here, and that purchase is
                    // not reported as successful below.
                    if (it.code != 200) {
                        UiUtils.showToast(fragment.requireContext(), message)
                    }

                    LocalBroadcastManager.getInstance(fragment.requireContext().applicationContext).sendBroadcast(
                        Intent("elritix.intent.action.ACTION_H5_PURCHASE_SUCCESS").putExtra("sku", it.sku)
                    )
                    // The purchase is completed with whichever payment client is registered for
                    // the result's channel; an unknown channel skips this step.
                    fragment.paymentClients[it.channel]?.completePurchase(
                        it.purchaseToken,
                        it.sku
                    )
                    if (it.code == 200) {
                        fragment.reportPurchase(it.sku, null, true)
                    }
                    // With two orders the counter goes 2 → 1 → 0, so only the second result
                    // dismisses the dialog and sends PAY_RESULT.
                    if (fragment.requestCounter.decrementAndGet() == 0) {
                        fragment.mLoadingDialog.dismiss()
                        LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(Intent(
                            "elritix.intent.action.PAY_RESULT"))
                        var consumed = false
                        // A non-null recommend event marks the message as handled even when its
                        // item list is empty, and in that case neither the dialog nor the final
                        // toast appears.
                        it.recommend.event?.let { e ->
                            consumed = true
                            if (e.items.isNotEmpty()) {
                                RechargeSuccessDialog().apply {
                                    onDismissCallback = PurchaseSuccessDismissListener(fragment)
                                    recommend = it.recommend
                                }.run {
                                    show(fragment.childFragmentManager, "RechargeSuccessDialog")
                                }
                            }
                        }
                        if (!consumed) { UiUtils.showToast(fragment.requireContext(), message) }
                    }
                }
            }

            resource.state is ErrorState -> { // error
                val error = resource.state as ErrorState
                val code = error.code
                // These two codes get the fixed google_dialog_text_error_pending string instead of
                // the message built by UiTextUtils.
                if (code == 9130 || code == 9131) {
                    UiUtils.showToast(fragment.requireContext(), fragment.getString(R.string.google_dialog_text_error_pending))
                } else {
                    UiUtils.showToast(
                        fragment.requireContext(),
                        UiTextUtils.errorMessage(fragment.requireContext(), error.message, code)
                    )
                }
                if (fragment.requestCounter.decrementAndGet() == 0) {
                    fragment.mLoadingDialog.dismiss()
                }

                // The failure is reported with the error code as text, but only if the payment
                // view model still holds a paymentView.
                fragment.paymentDialogViewModel.paymentView?.let {
                    fragment.reportPurchase(it.sku, code.toString(), false)
                }
            }
        }
    }
}
