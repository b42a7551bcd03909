package com.velnolor.app.ui.download

import com.velnolor.app.util.toResolvedError

/**
 * Sends the resolved error's code and description as a pair on bookSubject.
 */
internal class DownloadErrorHandler(private val viewModel: DownloadViewModel) : (Throwable) -> Unit {
    override fun invoke(e1: Throwable) {
        viewModel.bookSubject.onNext(Pair(e1.toResolvedError().code, e1.toResolvedError().desc))
    }
}
