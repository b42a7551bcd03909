/*
 * Keeps only the chapter state from a state and download-list pair, dropping the download list.
 */
package app.framework.common.ui.reader_group

import app.model.ChapterDownloadList
import reader.state.ChapterState

internal object ChapterStateExtractor : (Pair<ChapterState, ChapterDownloadList>) -> ChapterState {
    override fun invoke(pair: Pair<ChapterState, ChapterDownloadList>): ChapterState {
        return pair.first
    }
}
