/*
 * Sends a failure to voteSubject as an error Resource with the resolved code and desc;
 * VoteLikeSuccessHandler sends true on success.
 */
package com.velnolor.app.ui.bookdetail

import app.util.ModelMappersKt
import resource.Resource

class VoteLikeErrorHandler(private val viewModel: BookDetailViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.voteSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(throwable).code, ModelMappersKt.toResolvedError(throwable).desc))
    }
}
