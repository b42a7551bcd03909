package com.velnolor.app.ui.mine

import android.support.v4.media.session.a
import app.util.ModelMappersKt

internal class ShareInfoOnError(private val viewModel: AccountCenterViewModel) :
  (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    // The error goes to a.B with the same vipInfoSubject that ShareInfoOnNext feeds.
    a.B(e, ModelMappersKt.toResolvedError(e).code, viewModel.vipInfoSubject)
  }
}
