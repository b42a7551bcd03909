package com.velnolor.app.ui.bookdetail.topfans

import app.util.ModelMappersKt
import com.google.android.gms.measurement.internal.u_2

class TopFansBookRewardOnError(private val viewModel: TopFansViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Errors are sent with onNext, so the subject stays open and later reloads still emit.
        viewModel.bookRewardSubject.onNext(u_2.j(ModelMappersKt.toResolvedError(error).code, ModelMappersKt.toResolvedError(error).desc))
    }
}
