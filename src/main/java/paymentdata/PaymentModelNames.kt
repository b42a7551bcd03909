package paymentdata

import app.model.PaymentChannel
import app.model.PaymentOrder
import app.model.PurchaseProduct

// The names the payment screens read the app models by.

/** The server's id of the order (the one the store purchase carries). */
val PaymentOrder.orderId: String
    get() = id

/** The page a web channel pays on. */
val PaymentOrder.payUrl: String?
    get() = paypalUrl

/** The payment channel code of the order. */
val PaymentOrder.platform: String
    get() = channel

val PurchaseProduct.skuId: String
    get() = productId

/** The channel code ("googleplay", ...). */
val PaymentChannel.code: String
    get() = channelCode

val PaymentChannel.name: String
    get() = channelName

/** The payment type an order on this channel carries. */
val PaymentChannel.type: String
    get() = paymentType

/** The country code an order on this channel carries (the order's second channel extra). */
val PaymentChannel.method: String
    get() = countryCode

/** The product the order is for. */
val PaymentOrder.sku: String
    get() = skuId

val payment.PurchaseInfo.sku: String
    get() = skuId

val payment.PurchaseInfo.token: String
    get() = purchaseToken

val payment.PurchaseInfo.acknowledged: Boolean
    get() = isAcknowledge

/** The store's price text of the SKU (currency included). */
val payment.SkuItem.formattedPrice: String
    get() = price

/** The store purchase the result completes (its token), which the client then finishes. */
val app.model.PaymentResult.orderId: String
    get() = purchaseToken

/** The membership's expiry (seconds since the epoch). */
val app.model.UserVipOwner.expireTime: Long
    get() = expiryTime
