package com.velnolor.app.ui.vip

import app.util.ModelMappersKt
import app.util.ModelMappersKt.toResolvedError
import com.google.android.gms.measurement.internal.u_2

/**
 * Failures reach toastSubject with toResolvedError().desc as text; e is passed twice to f.
 */
class FetchVipDataDisposable3(private val viewModel: VipSubsViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.toastSubject.onNext(
                u_2.j(ModelMappersKt.toResolvedError(e).code, ModelMappersKt.toResolvedError(e).desc))
    }

}
