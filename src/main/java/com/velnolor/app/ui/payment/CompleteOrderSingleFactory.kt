/*
 * Builds the server completion request for a store order, picking the repository call by the
 * order's channel. Both branches turn success and failure into a Resource, so the returned Single
 * emits an error Resource instead of failing.
 */
package com.velnolor.app.ui.payment

import resource.Resource
import io.reactivex.Single
import app.model.PaymentResult
import app.util.ModelMappersKt

class CompleteOrderSingleFactory(private val viewModel: PaymentViewModel) : Function1<CompleteOrder, Single<*>> {
  override fun invoke(order: CompleteOrder): Single<*> {
    // Stored before the request is built, so the view model holds this order even when the call
    // later fails.
    viewModel.completeOrder = order
    // Substring match: a channel such as huawei_cn also takes the Huawei path, and every other
    // channel goes to Google Play.
    return if (order.channel.contains("huawei")) {
      val source = viewModel.paymentRepository
          .completeHuaWei(
              order.packageName, order.sku,
              order.purchaseToken, order.orderId, viewModel.initialChannel, order.channel
          )
      val resultMapper = CompleteOrderResultMapper(order)
      // Map the result, on error fall back to an error resource
      source.map({ value -> resultMapper(value as PaymentResult) }).onErrorReturn({ e: Any -> e as Throwable; Resource.error(ModelMappersKt.toResolvedError(e).code, ModelMappersKt.toResolvedError(e).desc) })
    } else {
      val source = viewModel.paymentRepository
          .completeGooglePlay(order.packageName, order.sku, order.purchaseToken, order.orderId, viewModel.initialChannel)
      val resultMapper = CompleteOrderFallbackResultMapper(order)
      source.map({ value -> resultMapper(value as PaymentResult) }).onErrorReturn({ e: Any -> e as Throwable; Resource.error(ModelMappersKt.toResolvedError(e).code, ModelMappersKt.toResolvedError(e).desc) })
    }
  }
}
