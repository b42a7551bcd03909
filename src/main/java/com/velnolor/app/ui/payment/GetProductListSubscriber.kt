/*
 * Loads the app's product list from the server, looks up store details for each product through
 * the Google Play client, and hands the Resource to ProductListSuccessConsumer. Any error in the
 * chain becomes an error Resource that the same consumer forwards, so a failed load still
 * publishes a purchase-result pair.
 */
package com.velnolor.app.ui.payment

import billing.PaymentClient
import resource.Resource
import group.deny.platform_google.payment.GooglePlayPayment
import io.reactivex.Observable
import kotlin.Unit
import app.model.PurchaseProduct

@Suppress("UNCHECKED_CAST")
class GetProductListSubscriber(private val viewModel: PaymentViewModel, private val paymentClient: PaymentClient, private val channelName: String) : (Boolean?) -> Unit {
  override fun invoke(b: Boolean?) {
    // The client must be a GooglePlayPayment; any other client throws here, before the stream is
    // built.
    val productList: io.reactivex.Single<Any?> = viewModel.paymentRepository
        .getProductList((paymentClient as GooglePlayPayment).platformName, "app")
    val fetchProducts = FetchProductListSubscriber(paymentClient)
    val mapped = productList.flatMapObservable({ value: Any? -> fetchProducts(value as List<PurchaseProduct>) as io.reactivex.ObservableSource<Any?> }).map({ value: Any? -> ProductListResultMapper(value as List<SkuWrapper>) })
    val recovered = mapped.onErrorReturn({ e: Throwable -> ProductListErrorMapper(e) })
    val onNext = ProductListSuccessConsumer(viewModel, paymentClient, channelName)
    // Subscribing without an error handler relies on onErrorReturn above, which turns every
    // upstream error into an item.
    val disposable = recovered.doOnNext({ value: Resource<Any> -> onNext(value) }).subscribe()
    viewModel.paymentDisposable = disposable
    viewModel.disposables.add(disposable)
  }
}
