package com.velnolor.app.ui.payment

import com.google.android.gms.measurement.internal.u_2
import app.util.ModelMappersKt
import kotlin.Unit

class PaymentChannelsErrorConsumer(private val viewModel: PaymentViewModel) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    // Only products change on failure; selectedChannel and defaultChannel keep their values.
    viewModel.productsSubject.onNext(u_2.j(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
  }
}
