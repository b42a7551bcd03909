package group.deny.platform_google.payment

import io.reactivex.ObservableEmitter
import kotlinx.coroutines.launch
import product.ProductRequest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The coroutine side of GooglePlayPayment2's SKU lookups. */
object GooglePlayPaymentCompat {
    /**
     * Looks up the SKU details of requests (one query per SKU type) on the payment's scope and
     * emits them, as SkuItems, in one list; a failure goes to the emitter as an error.
     */
    @JvmStatic
    fun fetchProductList(payment: GooglePlayPayment2, requests: List<*>, emitter: ObservableEmitter<Any>) {
        payment.scope.launch {
            try {
                val items = ArrayList<Any?>()
                for ((type, group) in requests.map { it as ProductRequest }.groupBy { it.type }) {
                    val ids = ArrayList(group.map { it.id })
                    val found = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        GooglePlayPayment2.querySkuDetails(payment, ids, type, continuation)
                    }
                    items.addAll(found as List<*>)
                }
                emitter.onNext(items)
                emitter.onComplete()
            } catch (e: Throwable) {
                emitter.tryOnError(e)
            }
        }
    }
}
