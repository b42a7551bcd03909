/*
 * Turns a failed ranking request into an error Resource, with the resolved error's code and
 * description, and emits it on bookRewardSubject.
 */
package com.velnolor.app.ui.bookdetail.topfans

import resource.Resource
import app.util.ModelMappersKt

class TopFansBookRewardOnError(private val viewModel: TopFansViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.bookRewardSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(error).code, ModelMappersKt.toResolvedError(error).desc))
}
}
