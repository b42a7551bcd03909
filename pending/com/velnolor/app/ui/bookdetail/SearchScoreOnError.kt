package com.velnolor.app.ui.bookdetail

import android.support.v4.media.session.a
import app.util.ModelMappersKt

/**
 * Sends a failed score lookup into scoreSubject, which observers of that subject receive.
 */
internal class SearchScoreOnError(private val viewModel: ScoreViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val subject = viewModel.scoreSubject
        a.B(error, ModelMappersKt.toResolvedError(error).code, subject)
    }
}
