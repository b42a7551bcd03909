/*
 * Converts any Throwable through toResolvedError into a code and description pair emitted on
 * bookSubject.
 */
package com.velnolor.app.ui.download

import app.util.ModelMappersKt

internal class DownloadErrorHandler(private val viewModel: DownloadViewModel) : (Throwable) -> Unit {
    override fun invoke(e1: Throwable) {
        viewModel.bookSubject.onNext(Pair(ModelMappersKt.toResolvedError(e1).code, ModelMappersKt.toResolvedError(e1).desc))
    }
}
