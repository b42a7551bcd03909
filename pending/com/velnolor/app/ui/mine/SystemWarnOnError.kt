package com.velnolor.app.ui.mine

import com.google.android.gms.measurement.internal.u_2
import app.util.ModelMappersKt

internal class SystemWarnOnError(private val viewModel: AccountCenterViewModel) :
  (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    // Failures still emit on actSubject, carrying the resolved error's desc.
    viewModel.actSubject.onNext(u_2.j(ModelMappersKt.toResolvedError(e).code, ModelMappersKt.toResolvedError(e).desc))
  }
}
