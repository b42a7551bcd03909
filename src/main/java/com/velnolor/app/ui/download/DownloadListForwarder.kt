/*
 * Passes each received chapter download list unchanged to the view model's
 * downloadBookInfoSubject.
 */
package com.velnolor.app.ui.download

import app.model.ChapterDownloadList

internal class DownloadListForwarder(private val viewModel: DownloadViewModel) : (ChapterDownloadList) -> Unit {
    override fun invoke(downList: ChapterDownloadList) {
        viewModel.downloadBookInfoSubject.onNext(downList)
    }
}
