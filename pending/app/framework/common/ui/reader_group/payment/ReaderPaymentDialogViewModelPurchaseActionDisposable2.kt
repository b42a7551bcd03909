/*
 * Ignores the incoming purchase list, reads the pending purchases from paymentRepository and emits
 * that value on purchaseResultSignal.
 */
package app.framework.common.ui.reader_group.payment

import billing.PurchaseRecord

internal class ReaderPaymentDialogViewModelPurchaseActionDisposable2(
    private val viewModel: ReaderPaymentDialogViewModel
) : (List<PurchaseRecord>) -> Unit by {
                viewModel.paymentRepository.getPendingPurchases().also {
                    viewModel.purchaseResultSignal.onNext(it)
                    it.toString()
                }
            }
