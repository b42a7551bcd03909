/*
 * A stateless two-argument function that pairs a chapter state with its download list, so that
 * both travel on as one value.
 */
package app.framework.common.ui.reader_group

import reader.state.ChapterState
import app.model.ChapterDownloadList

internal object ChapterAndDownloadPairFunction :
    (ChapterState, ChapterDownloadList) -> Pair<ChapterState, ChapterDownloadList> {
    override fun invoke(
        chapterStata: ChapterState,
        downloadList: ChapterDownloadList
    ) = Pair(chapterStata, downloadList)
}
