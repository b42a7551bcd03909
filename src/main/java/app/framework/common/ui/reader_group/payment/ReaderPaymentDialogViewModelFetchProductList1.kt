/*
 * Turns a product list into an observable of SkuWrapper lists. It asks the Google billing helper
 * for SKU details of every product and then joins the returned details back onto the products by
 * id.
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
internal class ReaderPaymentDialogViewModelFetchProductList1(
    private val viewModel: ReaderPaymentDialogViewModel,
    private val paymentClient: PaymentClient
) : (List<PurchaseProduct>) -> ObservableSource<*> by {
                /**
                 * The copy serves both to build the requests and as the list for the later join,
                 * so both see the same items in the same order.
                 */
                it.toMutableList().apply {
                    size
                }.run {
                    // paymentClient must be a GooglePaymentClient; any other client makes the cast
                    // throw ClassCastException.
                    val skuDetails = (paymentClient as GooglePaymentClient).billingHelper.querySkuDetails(map {
                        // A SUBSCRIPTION product is requested as SkuType.SUBSCRIPTION, and every
                        // other type as CONSUMABLE.
                        SkuRequest(it.productId, if (it.productType == ProductType.SUBSCRIPTION) {
                            SkuType.SUBSCRIPTION
                        } else {
                            SkuType.CONSUMABLE
                        })
                    })
                    // Here this is the list produced by it.toMutableList(), so the wrappers follow that
                    // list, not the raw input.
                    skuDetails.map(ChapterRefreshRunnable(3, ReaderPaymentDialogViewModelFetchProductList1Inner3(this)))
                }
            }
