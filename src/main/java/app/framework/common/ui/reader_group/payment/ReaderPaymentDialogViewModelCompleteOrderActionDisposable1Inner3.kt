/*
 * Like the channel-call mapper, this stamps order.channel onto the PaymentResult with
 * updateChannel and then wraps it in Resource.success.
 */
package app.framework.common.ui.reader_group.payment

import com.velnolor.app.ui.payment.CompleteOrder
import app.model.PaymentResult
import resource.Resource

internal class ReaderPaymentDialogViewModelCompleteOrderActionDisposable1Inner3(
    private val order: CompleteOrder
) : (PaymentResult) -> Resource<*> by {
    it.updateChannel(order.channel)
    Resource.success(it)
}
