/*
 * Emits true on errorSubject only when the resolved error code is -3; every other failure is
 * ignored.
 */
package com.velnolor.app.ui.library

import app.util.ModelMappersKt

class AddToLibraryErrorSubscriber(
    private val viewModel: RecommendDialogViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (ModelMappersKt.toResolvedError(e).code == -3) {
            viewModel.errorSubject.onNext(true)
        }
    }
}
