package com.velnolor.app.ui.payment

import android.support.v4.media.session.a
import io.reactivex.internal.operators.completable.j_2
import io.reactivex.internal.operators.single.g_2
import app.model.PaymentResult
import reactive.SingleResult

class CompleteOrderSingleFactory(private val viewModel: PaymentViewModel) : Function1<CompleteOrder, SingleResult> {
  override fun invoke(order: CompleteOrder): SingleResult {
    // Stored before either request is built, so it is set whether or not completion succeeds.
    viewModel.completeOrder = order
    // The huawei branch also passes the order's own channel after the initial channel; every other
    // channel calls completeOrder without it.
    return if (order.channel.contains("huawei")) {
      val source = viewModel.paymentRepository
          .completeChannelOrder(
              order.packageName, order.sku,
              order.purchaseToken, order.orderId, viewModel.initialChannel, order.channel
          )
      val resultMapper = CompleteOrderResultMapper(order)
      // Map the result, on error fall back to an error resource
      j_2(
          g_2(source, { value -> resultMapper(value as PaymentResult) }, 2),
          1, { e: Throwable -> a.h(e, a.e(e, "it", e)) }, null
      )
    } else {
      val source = viewModel.paymentRepository
          .completeOrder(order.packageName, order.sku, order.purchaseToken, order.orderId, viewModel.initialChannel)
      val resultMapper = CompleteOrderFallbackResultMapper(order)
      j_2(
          g_2(source, { value -> resultMapper(value as PaymentResult) }, 2),
          1, { e: Throwable -> a.h(e, a.e(e, "it", e)) }, null
      )
    }
  }
}
