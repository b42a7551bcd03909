/*
 * Error handler for score submission: it resolves the Throwable with
 * ModelMappersKt.toResolvedError and sends its code and description to scoreResultSubject as an
 * error Resource.
 */
package com.velnolor.app.ui.bookdetail

import app.util.ModelMappersKt
import resource.Resource

internal class SubmitOnError(private val viewModel: ScoreViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val subject = viewModel.scoreResultSubject
        subject.onNext(Resource.error(ModelMappersKt.toResolvedError(error).code, ModelMappersKt.toResolvedError(error).desc))
    }
}
