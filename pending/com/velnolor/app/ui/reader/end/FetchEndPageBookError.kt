package com.velnolor.app.ui.reader.end

import android.support.v4.media.session.a
import app.util.toResolvedError
import resource.Resource

class FetchEndPageBookError(
    private val viewModel: EndViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // Failures surface as a toast built from the resolved error description.
        viewModel.toastSubject.onNext(Resource.error(a.f(it, it), it.toResolvedError().desc))
    }
}
