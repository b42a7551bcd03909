/*
 * Replaces downloadedChapterIds with the given ids and emits them on downloadListStateSubject.
 * With refresh set, it also sets each list item's downloaded flag, publishes the list on
 * downloadBookInfoSubject, then requests user info and starts the balance, book info and book list
 * observers.
 */
package com.velnolor.app.ui.download

import app.model.ChapterDownloadList

internal class ChapterIdsConsumer(
    private val viewModel: DownloadViewModel,
    private val refresh: Boolean,
    private val downloadList: ChapterDownloadList?
) : (List<Int>) -> Unit {
    override fun invoke(list: List<Int>) {
        if (viewModel.downloadedChapterIds.isNotEmpty()) {
            viewModel.downloadedChapterIds.clear()
        }
        viewModel.downloadedChapterIds.addAll(list)
        viewModel.downloadListStateSubject.onNext(list)
        
        if (refresh) {
            // A null list skips marking and publishing; the user request and observers still run.
            if (downloadList != null) {
                (downloadList.data as List<app.model.BulkUnlockItem>).forEach {
                    it.downloaded = viewModel.isChaptersDownloaded(it.count, it.endChapterId)
                }
                viewModel.downloadBookInfoSubject.onNext(downloadList)
            }
            viewModel.requestUserInfo()
            viewModel.observerBalanceAction()
            viewModel.observerDownloadBookInfo()
            viewModel.observerDownloadBookList()
        }
    }
}
