package com.velnolor.app.ui.reader.end

import app.util.ModelMappersKt
import com.google.android.gms.measurement.internal.u_2

class FetchEndPageBookError(
    private val viewModel: EndViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // Failures surface as a toast built from the resolved error description.
        viewModel.toastSubject.onNext(u_2.j(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
    }
}
