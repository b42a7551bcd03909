/*
 * Each call runs one of several small callbacks, chosen by the integer a, with b and c cast to
 * whatever that behaviour expects. The behaviours include deleting or logging stored events,
 * turning billing product details into SkuItem lists, reporting purchase results as ActionStatus
 * values, fanning a result out to two listeners, starting product or ranking streams, and bridging
 * a deferred value into a completer. No state is shared between calls except the objects held in b
 * and c. The creator must pair a with matching b and c types, because a mismatch throws
 * ClassCastException at the cast.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.h_2
import b7.b_2
import c5.i_2
import callback.Listener
import callback.Provider
import com.facebook.d_2
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.elritix.data.RankDataRepository
import d5.l_2
import group.deny.platform_api.payment.model.ActionStatus
import group.deny.platform_google.payment.GooglePaymentHandler
import group.deny.platform_google.payment.GooglePlayPayment2
import group.deny.platform_google.payment.SkuType
import kotlinx.coroutines.g0_2
import kotlinx.coroutines.q1_2
import ui.banner.c_2
import io.reactivex.FlowableEmitter
import nd.g_2
import io.reactivex.ObservableEmitter
import nd.p_2
import payment.SkuItem
import payment.SkuOffer
import product.ProductRequest
import result.ChapterContentParser
import v1.QueryProductDetailsResponseListener
import z2.k_2
import z2.r_2
import z2.s_2
import z2.t_2

/**
 * Shared callback implementation; [a] selects which behaviour a call runs,
 * [b] and [c] hold the captured values for that behaviour.
 */
class a(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : e5.a,
    Listener,
    b_2,
    c_2,
    g_2,
    p_2,
    z2.c_2,
    t_2 {
    /**
     * When a is 1, the ids in c are deleted from the events table of the database held by b. Any
     * other value of a treats c as a map of failed event names to counts and records each entry as
     * dropped.
     */
    override fun C(): Any? {
        when (a) {
            1 -> {
                val holder = b as i_2
                val events = c as Iterable<Long>
                val database = holder.c as l_2
                // The delete runs only when at least one id is present, so an empty collection
                // issues no SQL statement.
                if (events.iterator().hasNext()) {
                    val s = "DELETE FROM events WHERE _id in ${l_2.q(events)}"
                    database.d().compileStatement(s).execute()
                }
                return null
            }

            else -> {
                val holder = b as i_2
                val failedEvents = c as Map<String, Int>
                // Each entry's Int count is widened to Long and passed together with its key under
                // the INVALID_PAYLOD reason, so a map of two keys makes two calls.
                for ((key, value) in failedEvents.entries) {
                    (holder.i as l_2).l(value.toLong(), LogEventDropped.Reason.INVALID_PAYLOD, key)
                }
                return null
            }
        }
    }

    /**
     * This method never checks a. It always treats b as the emitter and c as the payment handler,
     * emits exactly one list and then completes.
     */
    override fun a(
        billingResult: k_2,
        productDetailsList: ArrayList<s_2>,
    ) {
        val emitter = b as ObservableEmitter
        val costResult = c as GooglePaymentHandler
        if (billingResult.a == 0) {
            productDetailsList.toString()
            val skuItems =
                productDetailsList.map { detail ->
                    val planId = detail.c
                    // This placeholder, with empty currency and price and an amount of 0, is
                    // emitted when no pricing is found for the product.
                    var sku = SkuItem(planId, "", "", 0, true)
                    if (detail.d == "subs") {
                        // Base plan pricing comes from offers without an id; offers with an id add extra pricing.
                        var basePlanIndex: z2.p_2? = null
                        val offerIdToPricingList = ArrayList<SkuOffer>()
                        val offerList: Iterable<r_2>? = detail.h
                        if (offerList != null) {
                            for (offerDetails: r_2 in offerList) {
                                val offerId = offerDetails.a
                                val pricingInfo = offerDetails.c
                                if (!offerId.isNullOrEmpty()) {
                                    val pricePlan =
                                        pricingInfo
                                            .a
                                            .firstOrNull {
                                                // Only the first pricing phase whose d equals 2 is
                                                // kept for an offer with an id. Offers with no such
                                                // phase add nothing to the list.
                                                it.d == 2
                                            }
                                    if (pricePlan != null) {
                                        offerIdToPricingList.add(
                                            SkuOffer(
                                                offerId ?: "",
                                                pricePlan.a,
                                                pricePlan.b,
                                            ),
                                        )
                                    }
                                } else {
                                    val discountOffer =
                                        pricingInfo
                                            .a
                                            .firstOrNull {
                                                it.d == 1
                                            }
                                    // Each offer without an id overwrites the base pricing, so the
                                    // last such offer wins. If that offer has no phase with d
                                    // equal to 1, the value becomes null even when an earlier
                                    // offer had one.
                                    basePlanIndex = discountOffer
                                }
                            }
                        }
                        val inPricing = basePlanIndex
                        if (inPricing != null) {
                            sku =
                                SkuItem(
                                    planId = planId,
                                    currencyCode = inPricing.c,
                                    priceText = inPricing.a,
                                    priceAmount = inPricing.b,
                                    withFreeTrial = offerIdToPricingList.isNotEmpty(),
                                    inLimitFree = true,
                                    offerToPricingList = offerIdToPricingList,
                                )
                        }
                    } else {
                        // Any type other than "subs" takes its price from detail.a(). When that
                        // returns null, the placeholder SkuItem is kept.
                        val price = detail.a()
                        price?.let { oneTimePurchaseOfferDetails ->
                            sku =
                                SkuItem(
                                    planId = planId,
                                    currencyCode = oneTimePurchaseOfferDetails.c,
                                    priceText = oneTimePurchaseOfferDetails.a,
                                    priceAmount = oneTimePurchaseOfferDetails.b,
                                    inLimitFree = true,
                                )
                        }
                    }
                    sku
                }
            emitter.onNext(skuItems)
            val detailsMap = costResult.productDetails
            // The cache is cleared and then refilled, so only the details from this response
            // remain. Entries sharing the same c overwrite one another, and the later one wins.
            // The failure branch leaves the cache untouched.
            detailsMap.clear()
            productDetailsList.forEach { detail ->
                detailsMap[detail.c] = detail
            }
        } else {
            // A billing result other than 0 still produces one emission, an empty list, so
            // subscribers always receive a value before completion.
            emitter.onNext(emptyList<SkuItem>())
        }
        emitter.onComplete()
    }

    override fun then(task: b7.h_2): Any? {
        val removed = b as com.google.firebase.messaging.t_2
        val cache = c as String
        // The key in c is removed from b's collection while holding b's lock. The task is then
        // returned unchanged as the continuation result.
        synchronized(removed) {
            removed.b.remove(cache)
            return task
        }
    }

    /**
     * a equal to 9 reports through a GooglePlayPayment2, and every other value reports through a
     * GooglePaymentHandler. In both, a result of 0 maps to SUCCESS and anything else maps to
     * UNKNOWN_ERROR, and the subject is notified before the optional listener.
     */
    override fun c(billingResult: k_2) {
        when (a) {
            9 -> {
                val response = b as GooglePlayPayment2
                val purchaseToken = c as String
                if (billingResult.a == 0) {
                    response.subject.onNext(ChapterContentParser(ActionStatus.SUCCESS))
                    response.listener?.onOrderCreated(ChapterContentParser(ActionStatus.SUCCESS))
                } else {
                    response.subject.onNext(ChapterContentParser(ActionStatus.UNKNOWN_ERROR))
                    response.listener?.onOrderCreated(ChapterContentParser(ActionStatus.UNKNOWN_ERROR))
                }
            }
            else -> {
                val response = b as GooglePaymentHandler
                val purchaseToken = c as String
                if (billingResult.a == 0) {
                    response.purchaseSubject.onNext(ChapterContentParser(ActionStatus.SUCCESS))
                    response.listener?.onOrderCreated(ChapterContentParser(ActionStatus.SUCCESS))
                } else {
                    response.purchaseSubject.onNext(ChapterContentParser(ActionStatus.UNKNOWN_ERROR))
                    response.listener?.onOrderCreated(ChapterContentParser(ActionStatus.UNKNOWN_ERROR))
                }
            }
        }
    }

    /**
     * The same provider goes first to b and then to c. An exception from b stops c from being
     * called.
     */
    override fun onResult(provider: Provider) {
        val listener = b as Listener
        val mergedListener = c as Listener
        listener.onResult(provider)
        mergedListener.onResult(provider)
    }

    /**
     * The nullable Int in b and the repository in c are passed straight through with the emitter.
     */
    override fun d(emitter: FlowableEmitter<Any>) {
        RankDataRepository.subscribeRankingTabWithCache(
            b as Int?,
            c as RankDataRepository,
            emitter,
        )
    }

    /**
     * a equal to 8 delegates the whole request to GooglePlayPayment2. Other values build a billing
     * query from the requests in b.
     */
    override fun f(emitter: ObservableEmitter<Any>) {
        when (a) {
            8 -> {
                val planList = b as List<ProductRequest>
                val costResult = c as GooglePlayPayment2
                GooglePlayPayment2.fetchProductList(planList, costResult, emitter)
            }

            else -> {
                val planList = b as List<ProductRequest>
                val costResult = c as GooglePaymentHandler
                val productList =
                    planList.map { item ->
                        val product = d_2()
                        product.a = item.productId
                        product.b =
                            when (item.type) {
                                // Only SUBSCRIPTION maps to "subs", and every other type becomes
                                // "inapp". This matches the "subs" check used when the details are
                                // converted.
                                SkuType.SUBSCRIPTION -> "subs"
                                else -> "inapp"
                            }
                        product.a()
                    }
                val queryBuilder = mb.r_2()
                queryBuilder.s(productList)
                val queryProductDetails = z2.x_2(queryBuilder)
                val productDetailsResponseListener =
                    QueryProductDetailsResponseListener(costResult, 7, queryProductDetails, emitter)
                // The emitter is handed to the response listener, so the subscriber only receives
                // products once the billing client answers this query.
                costResult.billingClient.f(queryProductDetails, productDetailsResponseListener)
            }
        }
    }

    /**
     * The wrapper is registered on the deferred held in b so that its outcome reaches the
     * completer. The value in c is returned as the result of this call.
     */
    override fun b(completer: h_2): Any? {
        val deferredObj = b as g0_2
        val valueWrapper =
            `CoroutineAdapterKt$asListenableFuture$1$1`(
                completer,
                deferredObj,
            )
        (deferredObj as q1_2).r(valueWrapper)
        return c
    }
}
