/*
 * Writes the order's channel onto the PaymentResult with updateChannel before wrapping it in
 * Resource.success. The emitted result therefore carries the channel the order used.
 */
package app.framework.common.ui.reader_group.payment

import com.velnolor.app.ui.payment.CompleteOrder
import app.model.PaymentResult
import resource.Resource

internal class ReaderPaymentDialogViewModelCompleteOrderActionDisposable1Inner1(
    private val order: CompleteOrder
) : (PaymentResult) -> Resource<*> by {
    it.updateChannel(order.channel)
    Resource.success(it)
}
