/*
 * Error handler for the score lookup: it resolves the Throwable with
 * ModelMappersKt.toResolvedError and pushes its code and description as an error Resource onto
 * scoreSubject.
 */
package com.velnolor.app.ui.bookdetail

import app.util.ModelMappersKt
import resource.Resource

internal class SearchScoreOnError(private val viewModel: ScoreViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val subject = viewModel.scoreSubject
        subject.onNext(Resource.error(ModelMappersKt.toResolvedError(error).code, ModelMappersKt.toResolvedError(error).desc))
    }
}
