package group.deny.platform_google.payment

import gd.ProductRequest
import group.deny.platform_api.payment.SkuType
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import payment.SkuItem
import platform.SkuRequest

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

/**
 * The store's details of requests in one list: the product-list flow (emitProductList) runs off the
 * caller's thread and its result reaches the emitter through onFetchSuccess, a failure through
 * onFetchError (an empty list).
 */
internal fun GooglePlayPayment.fetchSkuDetails(requests: List<SkuRequest>): Observable<List<SkuItem>> =
    Observable.create<List<SkuItem>> { emitter ->
        val skus = requests.map { ProductRequest(it.productId, it.type) }
        runBlocking {
            try {
                flow { emitProductList(this@fetchSkuDetails, skus) }.collect { onFetchSuccess(emitter, it) }
            } catch (e: Exception) {
                onFetchError(emitter, e)
            }
        }
    }.subscribeOn(Schedulers.io())
