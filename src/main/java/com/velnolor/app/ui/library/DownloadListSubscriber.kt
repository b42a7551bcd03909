/*
 * Emits on resultSubject the book ids of downloads with at least one downloaded chapter, in input
 * order.
 */
package com.velnolor.app.ui.library

import app.model.Download

class DownloadListSubscriber(
    private val viewModel: LibraryViewModel
) : (List<Download>) -> Unit {
    override fun invoke(list: List<Download>) {
        viewModel.resultSubject.onNext(
            list.filter { it.downloadedChapterNum > 0 }
                .map(Download::bookId)
        )
    }
}
