/*
 * Wraps each product in a SkuWrapper with a null SKU detail, one wrapper per product in input
 * order. An empty input gives an empty list.
 */
package app.framework.common.ui.reader_group.payment

import com.velnolor.app.ui.payment.SkuWrapper
import model.PurchaseProduct

internal class ReaderPaymentDialogViewModelFetchProductListByChannel1(
    private val viewModel: ReaderPaymentDialogViewModel
) : (List<PurchaseProduct>) -> List<SkuWrapper> by {
                it.toMutableList().map {
                    SkuWrapper(it, null)
                }
            }
