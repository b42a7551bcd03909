/*
 * When the payment client reports its connection, builds one SkuRequest per product and queries
 * the Google billing helper for the SKU details. The details that come back are joined onto the
 * same products list. The Boolean value is not read.
 */
package app.framework.common.ui.reader_group.payment

import com.elritix.domain.model.PurchaseProduct.ProductType
import group.deny.platform_api.payment.SkuType
import group.deny.platform_google.payment.GooglePaymentClient
import io.reactivex.Observable
import model.PurchaseProduct
import platform.PaymentClient
import platform.SkuRequest
import io.reactivex.ObservableSource
internal class ReaderPaymentDialogViewModelFetchFirstProducts2SubscribeInner1(
    private val run: PaymentClient,
    private val products: List<PurchaseProduct>
) : (Boolean) -> ObservableSource<*> by {
    val skuRequests = products.map {
        // Only SUBSCRIPTION products are requested as subscriptions. Every other product type is
        // requested as CONSUMABLE.
        SkuRequest(it.productId, if (it.productType == ProductType.SUBSCRIPTION) {
            SkuType.SUBSCRIPTION
        } else {
            SkuType.CONSUMABLE
        })
    }
    /**
     * run must be a GooglePaymentClient; any other client makes this cast throw.
     */
    val skuDetails = (run as GooglePaymentClient).billingHelper.querySkuDetails(skuRequests)
    /**
     * The products list, not the query result, sets the order and length of the output.
     */
    skuDetails.map(ChapterRefreshRunnable(2, ReaderPaymentDialogViewModelFetchFirstProducts2SubscribeInner1Inner2(products)))
}
