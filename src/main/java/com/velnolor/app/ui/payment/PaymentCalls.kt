package com.velnolor.app.ui.payment

import com.elritix.data.CoreStore
import com.elritix.data.UserDataRepository
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel
import group.deny.app.analytics.SensorsAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers

// The calls the payment page makes under names its classes don't declare.

/**
 * Creates the server order for skuId on channel (one unit); extra1 and extra2 are the channel's
 * payment type and country code. The order, or the error, reaches paymentChannelsSubject, which
 * the page watches to start the payment.
 */
fun PaymentViewModel.createOrder(skuId: String, channel: String, extra1: String, extra2: String) {
    paymentChannelsSubject.onNext(resource.Resource.loading())
    val onResult = CreateOrderSuccessConsumer(this)
    @Suppress("UNCHECKED_CAST")
    val order = paymentRepository
        .createOrder(skuId, channel, 1, initialChannel, extra1, extra2, null, null) as io.reactivex.Single<Any?>
    val disposable = order
        .map { value: Any? -> CreateOrderResultMapper(value as app.model.PaymentOrder) }
        .onErrorReturn { e: Throwable -> ErrorResultMapper(e) }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { value: resource.Resource<Any> -> onResult(value) }
    disposables.add(disposable)
}

/** The user's cached data; clear() asks the balance and account views to load it again. */
val UserDataRepository.bookCache: UserDataCache
    get() = UserDataCache(source)

class UserDataCache(private val store: CoreStore) {
    fun clear() {
        store.refreshBalance()
    }
}

/**
 * The start of a restore from the page's menu. Its outcome is tracked per purchase
 * (trackRestorePurchase) once the stores answer; the start itself is only marked.
 */
fun SensorsAnalyticsViewModel.startRestore(productId: String, sourcePage: String, purchaseType: Int) {
    SensorsAnalytics.trackValueOnly("start_restore", productId)
}

/** The first extra an order on this channel carries: its payment type. */
val app.model.PaymentChannel.extra1: String
    get() = paymentType

/** The second extra an order on this channel carries: its country code. */
val app.model.PaymentChannel.extra2: String
    get() = countryCode
