package com.velnolor.app.ui.vip

import resource.Resource
import app.util.ModelMappersKt
import app.util.ModelMappersKt.toResolvedError

/**
 * Failures reach toastSubject with toResolvedError().desc as text; e is passed twice to f.
 */
class FetchVipDataDisposable3(private val viewModel: VipSubsViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
                Resource.error(ModelMappersKt.toResolvedError(e).code, ModelMappersKt.toResolvedError(e).desc))
                Resource.error(android.support.v4.media.session.a.f(e, e), e.toResolvedError().desc))
    }

}
