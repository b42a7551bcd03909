/*
 * Success handler for score submission; it discards the Message2 content and pushes a success
 * Resource holding an empty string onto scoreResultSubject.
 */
package com.velnolor.app.ui.bookdetail

import resource.Resource
import app.model.Message2

internal class SubmitOnNext(private val viewModel: ScoreViewModel) : (Message2) -> Unit {
    override fun invoke(message: Message2) {
        viewModel.scoreResultSubject.onNext(Resource.success(""))
    }
}
