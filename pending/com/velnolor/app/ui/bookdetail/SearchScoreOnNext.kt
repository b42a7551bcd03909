package com.velnolor.app.ui.bookdetail

import com.google.android.gms.measurement.internal.u_2
import model.BookScore

/**
 * Forwards each found score to scoreSubject, the stream ScoreView renders.
 */
internal class SearchScoreOnNext(private val viewModel: ScoreViewModel) : (BookScore) -> Unit {
    override fun invoke(score: BookScore) {
        viewModel.scoreSubject.onNext(u_2.l(score))
    }
}
