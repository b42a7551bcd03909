/*
 * Appends downloads whose downloadState is nonzero to chapterItems, then emits the full unfiltered
 * list on errorSubject.
 */
package com.velnolor.app.ui.download

import app.model.Download

internal class DownloadBookListHandler(private val viewModel: DownloadViewModel) : (List<Download>) -> Unit {
    override fun invoke(list: List<Download>) {
        viewModel.chapterItems.addAll(list.filter { it.downloadState != 0 })
        viewModel.errorSubject.onNext(list)
    }
}
