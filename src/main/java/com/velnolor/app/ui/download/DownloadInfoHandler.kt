/*
 * Keeps the latest Download as downloadItem, then emits it on chapterListSubject.
 */
package com.velnolor.app.ui.download

import app.model.Download

internal class DownloadInfoHandler(private val viewModel: DownloadViewModel) : (Download) -> Unit {
    override fun invoke(q: Download) {
        viewModel.downloadItem = q
        viewModel.chapterListSubject.onNext(q)
    }
}
