package com.velnolor.app.ui.download

import com.velnolor.app.util.toResolvedError

/**
 * Same as DownloadErrorHandler, but the pair goes to downloadBookSubject.
 */
internal class ChapterErrorHandler(private val viewModel: DownloadViewModel) : (Throwable) -> Unit {
    override fun invoke(e1: Throwable) {
        viewModel.downloadBookSubject.onNext(Pair(e1.toResolvedError().code, e1.toResolvedError().desc))
    }
}
