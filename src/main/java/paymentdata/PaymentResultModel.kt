package paymentdata

import payment.PurchaseInfo
import payment.PurchaseResult

/** The payment dialogs' name for a purchase result (one home: payment.PurchaseResult). */
typealias PaymentResultModel = PurchaseResult

/** The product (sku id) the result is about. */
val PurchaseResult.sku: String
    get() = skuId

/** The purchase to verify, when the store completed one. */
val PurchaseResult.purchase: PurchaseInfo?
    get() = purchaseInfo

val PurchaseResult.errorMessage: String?
    get() = errorMsg
