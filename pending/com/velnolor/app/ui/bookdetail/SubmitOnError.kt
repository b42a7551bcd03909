package com.velnolor.app.ui.bookdetail

import android.support.v4.media.session.a
import app.util.ModelMappersKt

/**
 * Sends submit failures into scoreResultSubject, the stream ScoreView reacts to.
 */
internal class SubmitOnError(private val viewModel: ScoreViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val subject = viewModel.scoreResultSubject
        a.B(error, ModelMappersKt.toResolvedError(error).code, subject)
    }
}
