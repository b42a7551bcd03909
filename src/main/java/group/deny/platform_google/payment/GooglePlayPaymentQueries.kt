package group.deny.platform_google.payment

import group.deny.platform_api.payment.SkuType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payment.SkuItem

/**
 * The store's details of skuIds, all of one type, through the billing handler this client chose
 * (product type 2 is a subscription, any other a consumable); waits off the caller's thread.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun GooglePlayPayment.querySkuDetails(skuIds: ArrayList<String>, type: SkuType): List<SkuItem> =
    withContext(Dispatchers.IO) {
        val productType = if (type == SkuType.SUBSCRIPTION) 2 else 1
        billingHandler.queryProducts(productType, skuIds).blockingFirst() as List<SkuItem>
    }
