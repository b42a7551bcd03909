package com.velnolor.app.ui.payment

import android.support.v4.media.session.a
import resource.Resource
import errors.toResolvedError
import kotlin.Unit

class PaymentChannelsErrorConsumer(private val viewModel: PaymentViewModel) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    // Only products change on failure; selectedChannel and defaultChannel keep their values.
    viewModel.productsSubject.onNext(Resource.error(a.f(it, it), it.toResolvedError().desc))
  }
}
