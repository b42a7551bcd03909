/*
 * Pairs each product with the SKU detail whose id equals its productId, keeping the products'
 * order and count. A product with no matching detail gets null.
 */
package app.framework.common.ui.reader_group.payment

import billing.SkuDetail
import com.velnolor.app.ui.payment.SkuWrapper
import model.PurchaseProduct

internal class ReaderPaymentDialogViewModelFetchFirstProducts2SubscribeInner1Inner2(
    private val products: List<PurchaseProduct>
) : (List<SkuDetail>) -> List<SkuWrapper> by {

        it.toString()

        /**
         * If two details share an id, associateBy keeps the later one.
         */
        val itemsMap = it.associateBy { item -> item.id }

        products.map {
            SkuWrapper(it, itemsMap[it.productId])
        }
    }
