/*
 * Success handler for the score lookup; it wraps each received score in a success Resource on
 * scoreSubject, where ScoreView displays it.
 */
package com.velnolor.app.ui.bookdetail

import resource.Resource
import app.model.Score as BookScore

internal class SearchScoreOnNext(private val viewModel: ScoreViewModel) : (BookScore) -> Unit {
    override fun invoke(score: BookScore) {
        viewModel.scoreSubject.onNext(Resource.success(score))
    }
}
