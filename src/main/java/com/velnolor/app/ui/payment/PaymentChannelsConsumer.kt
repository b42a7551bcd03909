/*
 * Handles the channel list from the server: it announces the channels, makes the first one the
 * default and loads its products. Google Play and Huawei get store SKU details through their
 * payment client once it is ready, while other channels get the server products with no details.
 * An empty channel list ends loading with Resource.end().
 */
package com.velnolor.app.ui.payment

import resource.Resource
import io.reactivex.Observable
import app.model.PaymentChannelsPayList
import kotlin.Unit

@Suppress("UNCHECKED_CAST")
class PaymentChannelsConsumer(private val viewModel: PaymentViewModel) : (PaymentChannelsPayList) -> Unit {
  override fun invoke(it: PaymentChannelsPayList) {
    if (it.channels.isNotEmpty()) {
      viewModel.actOperationSubject.onNext(it.channels)
      // Set default channel.
      val (channel, channelName) = it.channels[0].channelCode to it.channels[0].channelName
      // Set even when products are empty, in which case nothing further is published.
      viewModel.defaultChannel = channel to channelName
      // Check for any products
      if (it.products.isNotEmpty()) {
        // Only these two codes use a store client; if no client is registered under the code,
        // nothing is published.
        if (channel == "googleplay" || channel == "huawei") {
          // Check if there is a client implementation for the given paymentChannel
          (viewModel.paymentClients[channel] as billing.PaymentClient?)?.let { client ->
            // Check the sku list and fetch available details
            val ready = client.ready()
            val fetchSkus = FetchFirstProductsSubscriber(client, it.products)
            // Int.MAX_VALUE lets every ready emission start its own query without a concurrency
            // limit.
            val skuItems = ready.flatMap({ value: Any? -> fetchSkus(value as Boolean) as io.reactivex.ObservableSource<Any?> }, Int.MAX_VALUE)
            val mapped: Observable<Resource<Any>> = skuItems.map({ value: Any? -> FetchFirstProductsResultMapper(value as List<SkuWrapper>) as Resource<Any> })
            val recovered = mapped.onErrorReturn({ e: Throwable -> ErrorResultMapper(e) })
            val onNext = FetchFirstProductsSuccessConsumer(viewModel, channel, channelName)
            recovered.doOnNext({ value: Resource<Any> -> onNext(value) }).subscribe()
                .also { viewModel.disposables.add(it) }
          }
        } else
          viewModel.run {
            Resource.success(it.products.map { SkuWrapper(it, null) }).also { loadingSubject.onNext(it) }
            // Inform the first channel and channel name.
            Resource.success(channel to channelName).also { viewModel.purchaseResultSubject.onNext(it) }

          }
      }
    } else viewModel.loadingSubject.onNext(Resource.end())
  }
}
