/*
 * On any Message2 reply, sends a success Resource holding true to voteSubject; the reply's content
 * is not read.
 */
package com.velnolor.app.ui.bookdetail

import resource.Resource

import app.model.Message2

class VoteLikeSuccessHandler(private val viewModel: BookDetailViewModel) : (Message2) -> Unit {

    override fun invoke(h3: Message2) {
        viewModel.voteSubject.onNext(Resource.success(true))
    }
}
