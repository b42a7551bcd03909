package payment

import androidx.lifecycle.DefaultLifecycleObserver
import io.reactivex.Observable

/**
 * A payment platform's client (Google Play: GooglePlayPayment). It follows its host's lifecycle
 * (connect on create, listen while started, release on destroy); results reach the host's
 * PaymentListener.
 */
abstract class PaymentClient : DefaultLifecycleObserver {

    /** Emits the connection state, so callers can wait until the client can be used. */
    abstract fun ready(): Observable<*>

    abstract fun consumePurchase(purchaseToken: String, skuId: String)

    /**
     * Queries the purchases the store still holds once the client is ready; each restored one is
     * reported to the listener (onRestoreSkus / onRestoreSubs).
     */
    abstract fun queryPurchases(): Observable<*>

    /** Starts the store's purchase of skuId for the server order orderId; the result reaches the listener. */
    abstract fun purchase(fragment: androidx.fragment.app.Fragment, skuId: String, orderId: String? = null)

    /** Finishes a purchase the server has verified, so that it can be bought again. */
    open fun completePurchase(purchaseToken: String, skuId: String) {
        consumePurchase(purchaseToken, skuId)
    }

    /**
     * The store's details (price, currency) of skuIds once the client is ready. A client whose
     * store holds no catalogue answers none.
     */
    open fun querySkus(skuIds: List<String>): Observable<List<SkuItem>> = Observable.just(emptyList())

    /** querySkus, under the name the payment screen's product loaders call. */
    fun querySkuItems(skuIds: List<String>): Observable<List<SkuItem>> = querySkus(skuIds)
}
