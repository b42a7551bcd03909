package app.framework.common.ui.reader_group

import reader.state.ChapterNeedAction
import reader.state.ChapterReady
import reader.state.ChapterState

internal class PrepareStateConsumer(
    private val viewModel: BookReaderViewModel
) : (ChapterState) -> Unit {
    /**
     * Reader state is refreshed for every state. The cloud read log is requested only for ready or
     * action-needed chapters.
     * The catalog is loaded once the chapter is in, as its answer reads the current chapter.
     */
    override fun invoke(state: ChapterState) {
        viewModel.updateReaderState(changePrivacyMode = false)
        viewModel.showCatalog(false)
        if (state is ChapterReady) {
            viewModel.requestReadLogFromCloud(state.content.id)
        } else if (state is ChapterNeedAction) {
            viewModel.requestReadLogFromCloud(state.chapter.id)
        }
    }
}
