package com.velnolor.app.ui.mine

import com.google.android.gms.measurement.internal.u_2
import app.model.ShareInfo

internal class ShareInfoOnNext(private val viewModel: AccountCenterViewModel) :
  (ShareInfo) -> Unit {
  override fun invoke(shareInfo: ShareInfo) {
    // Success path; ShareInfoOnError feeds the same vipInfoSubject on failure.
    viewModel.vipInfoSubject.onNext(u_2.l(shareInfo))
  }
}
