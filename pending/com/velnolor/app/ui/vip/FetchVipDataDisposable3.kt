package com.velnolor.app.ui.vip

import app.util.toResolvedError
import resource.Resource

/**
 * Failures reach toastSubject with toResolvedError().desc as text; e is passed twice to f.
 */
class FetchVipDataDisposable3(private val viewModel: VipSubsViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.toastSubject.onNext(
                Resource.error(android.support.v4.media.session.a.f(e, e), e.toResolvedError().desc))
    }

}
