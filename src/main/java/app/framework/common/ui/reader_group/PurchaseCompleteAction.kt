/*
 * Asks the payment view model to complete each order in a batch, showing a progress dialog that an
 * outside touch cannot cancel. Each order adds one to the fragment's requestCounter before its
 * CompleteOrder is emitted, and ResultAction takes one off per result, dismissing the dialog at
 * zero.
 */
package app.framework.common.ui.reader_group

import app.model.PaymentOrder
import com.velnolor.app.R
import com.velnolor.app.ui.payment.CompleteOrder

internal class PurchaseCompleteAction(
    private val fragment: WelvaNoFragment
) : (List<PaymentOrder>) -> Unit {
    override fun invoke(list: List<PaymentOrder>) {
        // An empty list leaves the dialog hidden and the counter untouched.
        if (list.isNotEmpty()) {
            fragment.mLoadingDialog.message =
                fragment.getString(R.string.dialog_text_finish_purchase)
            fragment.mLoadingDialog.setCanceledOnTouchOutside(
                false
            )
            fragment.mLoadingDialog.show()
            for (order in list) {
                fragment.requestCounter.getAndIncrement()
                fragment.paymentDialogViewModel.completeOrderSubject.onNext(
                    CompleteOrder(
                        fragment.requireContext().packageName,
                        order.sku,
                        order.purchaseToken,
                        order.orderId,
                        order.channel
                    )
                )
            }
        }
    }
}
