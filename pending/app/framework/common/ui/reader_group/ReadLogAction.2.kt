package app.framework.common.ui.reader_group

import app.model.ReadLog

class ReadLogAction(private val owner: WelvaNoFragment, private val log: ReadLog) : () -> Unit {
    override fun invoke() {
        performAction()
    }

    private fun performAction() {
        owner.setPageInfoVisible(true)
        owner.pageRefreshCount = log.chapterId
        // Page info is made visible first, then the saved chapter reopens at its stored position.
        owner.readerViewModel.requestChapter(log.position, log.chapterId, false)
    }
}
