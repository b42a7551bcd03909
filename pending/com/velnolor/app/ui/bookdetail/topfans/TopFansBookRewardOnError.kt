package com.velnolor.app.ui.bookdetail.topfans

import android.support.v4.media.session.a
import app.util.toResolvedError
import resource.Resource

class TopFansBookRewardOnError(private val viewModel: TopFansViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Errors are sent with onNext, so the subject stays open and later reloads still emit.
        viewModel.bookRewardSubject.onNext(Resource.error(a.f(error, error), error.toResolvedError().desc))
    }
}
