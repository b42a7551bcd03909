package com.velnolor.app.ui.vip

import androidx.fragment.app.FragmentActivity
import app.model.PaymentOrder
import group.deny.platform_google.payment.GooglePlayPayment
import group.deny.platform_google.payment.PaymentApi
import group.deny.velnolor.injection.AppInjection
import payment.PaymentClient

// The calls the VIP page makes under names its classes don't declare.

/**
 * Starts the store subscription to skuId for the server order orderId. With no old sku and token
 * (null), it is a plain subscription rather than an upgrade.
 */
fun PaymentClient.launchPurchase(
    activity: FragmentActivity,
    oldSkuId: String?,
    oldPurchaseToken: String?,
    skuId: String,
    orderId: String
) {
    (this as GooglePlayPayment).billingHandler
        .launchSubscriptionUpdate(activity, oldSkuId, oldPurchaseToken, orderId, skuId, false)
}

/** The product the server order is for. */
val PaymentOrder.productId: String
    get() = skuId

/** The store side of the Google Play client. */
val GooglePlayPayment.billing: PaymentApi
    get() = billingHandler

/** Acknowledges the subscription purchase with token, so the store keeps it. */
fun PaymentApi.acknowledge(token: String) = acknowledgePurchase(token)

/** Asks the store for the subscriptions it holds; they reach the page's listener. */
fun PaymentApi.queryPurchases(refresh: Boolean) = querySubscriptions(refresh)

/** Where the page keeps the token of the last subscription it verified. */
val VipSubsViewModel.repository: SubscriptionTokens
    get() = SubscriptionTokens

object SubscriptionTokens {
    private const val KEY = "vip_subscription_token"

    fun saveSubscriptionToken(token: String) {
        AppInjection.systemSettings.putString(KEY, token)
    }

    /** The saved token, or "" when none was saved. */
    fun getSubscriptionToken(): String = AppInjection.systemSettings.getString(KEY, "")
}
