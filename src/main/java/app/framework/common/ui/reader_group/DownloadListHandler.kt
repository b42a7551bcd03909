/*
 * Stores a chapter's download list in the view model's download cache, keyed by the chapter id
 * converted to a string.
 */
package app.framework.common.ui.reader_group

import app.model.ChapterDownloadList

internal class DownloadListHandler(private val viewModel: BookReaderViewModel, private val chapterId: Int) :
        (ChapterDownloadList) -> Unit {
    override fun invoke(downloadList: ChapterDownloadList) {
        viewModel.downloadCache.put(chapterId.toString(), downloadList)
    }
}
