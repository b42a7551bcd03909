/*
 * Handles a download list paired with a match flag. When the flag is false, it reloads chapter ids
 * with refresh and keeps the subscription in disposables. When it is true, it sets each item's
 * downloaded flag, publishes the list, requests user info and starts the three observers.
 */
package com.velnolor.app.ui.download

import app.model.ChapterDownloadList

internal class PrepareResultHandler(private val viewModel: DownloadViewModel) : (Pair<ChapterDownloadList, Boolean>) -> Unit {
    override fun invoke(pair: Pair<ChapterDownloadList, Boolean>) {
        if (!pair.second) {
            viewModel.disposables.add(viewModel.getChapterIds(true, pair.first).subscribe())
        } else {
            (pair.first.data as List<app.model.BulkUnlockItem>).forEach {
                it.downloaded = viewModel.isChaptersDownloaded(it.count, it.endChapterId)
            }
            viewModel.downloadBookInfoSubject.onNext(pair.first)
            viewModel.requestUserInfo()
            viewModel.observerBalanceAction()
            viewModel.observerDownloadBookInfo()
            viewModel.observerDownloadBookList()
        }
    }
}
