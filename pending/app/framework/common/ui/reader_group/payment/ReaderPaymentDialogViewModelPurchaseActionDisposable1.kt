/*
 * For every purchase record in the list, passes the repository, the record's SKU id, its purchase
 * token and its channel to c_2.N. An empty list does nothing.
 */
package app.framework.common.ui.reader_group.payment

import billing.PurchaseRecord
import com.bumptech.glide.c_2

internal class ReaderPaymentDialogViewModelPurchaseActionDisposable1(
    private val viewModel: ReaderPaymentDialogViewModel
) : (List<PurchaseRecord>) -> Unit by {
                it.forEach {
                    c_2.N(viewModel.paymentRepository, it.skuId, it.purchaseToken, it.channel)
                    it.toString()
                }
            }
