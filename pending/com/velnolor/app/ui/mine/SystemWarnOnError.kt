package com.velnolor.app.ui.mine

import android.support.v4.media.session.a
import resource.Resource
import util.toResolvedError

internal class SystemWarnOnError(private val viewModel: AccountCenterViewModel) :
  (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    // Failures still emit on actSubject, carrying the resolved error's desc.
    viewModel.actSubject.onNext(Resource.error(a.f(e, e), e.toResolvedError().desc))
  }
}
