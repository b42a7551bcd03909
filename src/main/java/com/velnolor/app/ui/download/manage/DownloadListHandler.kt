/*
 * Purges downloads that never started, by book id, and returns early. Otherwise, on first load
 * with a nonzero mode, it selects that book's position, then publishes the list.
 */
package com.velnolor.app.ui.download.manage

import app.model.Download

internal class DownloadListHandler(private val viewModel: DownloadManageViewModel) :
    (List<Download>) -> Unit {
    override fun invoke(list: List<Download>) {
        val failedDownloads = ArrayList<Download>()
        for (download in list) {
            // State 0 with zero downloaded chapters counts as failed, and any such entry keeps
            // this list from being published.
            if (download.downloadState == 0 && download.downloadedChapterNum == 0) {
                failedDownloads.add(download)
            }
        }

        if (failedDownloads.isNotEmpty()) {
            val bookIds = ArrayList<Int>(failedDownloads.size)
            for (download in failedDownloads) {
                bookIds.add(download.bookId)
            }
            viewModel.deleteBooks(bookIds.toSet())
            return
        }

        if (viewModel.firstLoad && viewModel.mode != 0) {
            val index = list.indexOfFirst(CurPositionPredicate(viewModel))
            // Neither index 0 nor -1 (no match) is pushed, and firstLoad is cleared in either
            // case.
            if (index > 0) {
                viewModel.selectSubject.onNext(index)
            }
            viewModel.firstLoad = false
        }

        viewModel.recommendSubject.onNext(list)
    }
}
