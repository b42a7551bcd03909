/*
 * Turns any Throwable into a code and description pair via toResolvedError and emits it on
 * downloadBookSubject.
 */
package com.velnolor.app.ui.download

import app.util.ModelMappersKt

internal class ChapterErrorHandler(private val viewModel: DownloadViewModel) : (Throwable) -> Unit {
    override fun invoke(e1: Throwable) {
        viewModel.downloadBookSubject.onNext(Pair(ModelMappersKt.toResolvedError(e1).code, ModelMappersKt.toResolvedError(e1).desc))
    }
}
