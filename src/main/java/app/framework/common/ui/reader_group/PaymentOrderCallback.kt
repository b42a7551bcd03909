/*
 * Turns the state of a payment order request into UI. A purchasing dialog shows while loading. On
 * success the order goes either to in-app billing or to an opened URL, and an error shows a toast.
 * The choice depends on the fragment's platform and product type, which must be set before the
 * order arrives.
 */
package app.framework.common.ui.reader_group

import app.util.UiUtils
import com.velnolor.app.R
import com.elritix.domain.model.PurchaseProduct
import app.deeplink.DeepLinkRouter
import group.deny.platform_api.payment.SkuType
import group.deny.platform_google.payment.GooglePlayPayment
import app.model.PaymentOrder
import resource.ErrorState
import resource.LoadingState as LoadingState2
import resource.Resource
import resource.SuccessState
import app.book.db.UiTextUtils

internal class PaymentOrderCallback(
    private val fragment: WelvaNoFragment
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        when (val state = resource.state) {
            LoadingState2 -> {
                fragment.loadingDialog.message = fragment.getString(R.string.dialog_text_purchasing)
                fragment.loadingDialog.show()
            }
            SuccessState -> {
                val order = resource.data as PaymentOrder?
                if (order != null) {
                    fragment.loadingDialog.dismiss()
                    fragment.paymentClients[fragment.platform].toString()
                    // The huawei and googleplay platforms both take the store billing path. Every
                    // other platform opens the order's URL through the deep link router.
                    if (fragment.platform == "huawei" || fragment.platform == "googleplay") {
                        // A platform with no registered client does nothing here. The client is
                        // cast to GooglePlayPayment, so any client stored under either key must be
                        // of that type or the cast throws.
                        val client = fragment.paymentClients[fragment.platform]
                        client?.let {
                            // Subscriptions use the subscription SKU type, and every other product
                            // type is bought as a consumable.
                            val type = if (fragment.productType == PurchaseProduct.ProductType.SUBSCRIPTION) {
                                SkuType.SUBSCRIPTION
                            } else {
                                SkuType.CONSUMABLE
                            }
                            (it as GooglePlayPayment).billingHandler.startPurchase(
                                fragment,
                                order.skuId,
                                type,
                                order.orderId
                            )
                        }
                    } else {
                        DeepLinkRouter().openUrlWithSource(
                            fragment.requireContext(),
                            order.url
                        )
                    }
                }
            }
            is ErrorState -> {
                fragment.loadingDialog.dismiss()
                val msg = UiTextUtils.errorMessage(fragment.requireContext(), state.message, state.code)
                UiUtils.showToast(fragment.requireContext(), msg)
            }
        }
    }
}
