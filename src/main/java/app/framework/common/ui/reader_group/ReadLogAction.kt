/*
 * Given a ReadLog, it asks the reader whether to jump to that log's chapter and hands the
 * confirmation to ReadLogSubmitAction. Built with a stored log and invoked without arguments, it
 * jumps there directly by requesting the chapter from the reader view model.
 */
package app.framework.common.ui.reader_group

import app.model.ReadLog
import com.velnolor.app.R
import com.velnolor.app.ui.login.email.LoginIntents

internal class ReadLogAction(private val fragment: WelvaNoFragment) : (ReadLog) -> Unit, () -> Unit {
    private var log: ReadLog? = null

    constructor(owner: WelvaNoFragment, log: ReadLog) : this(owner) {
        this.log = log
    }

    override fun invoke(readLog: ReadLog) {
        // A chapterId of 0 shows no dialog.
        if (readLog.chapterId != 0) {
            // Title and the remaining options keep their defaults
            val dialog = LoginIntents.newCommonTwoDialog(
                message = fragment.getString(R.string.dialog_message_readlog, readLog.chapterTitle),
                negativeText = fragment.getString(R.string.cancel_cap),
                positiveText = fragment.getString(R.string.dialog_message_readlog_submit)
            )
            dialog.positiveListener = ReadLogSubmitAction(fragment, readLog)
            dialog.show(fragment.childFragmentManager, "ReadLatestChapterDialog")
        }
    }

    override fun invoke() {
        performAction()
    }

    private fun performAction() {
        // Only the secondary constructor sets log, so calling this on an instance built with the
        // primary constructor throws NullPointerException.
        val log = this.log!!
        fragment.setPageInfoVisible(true)
        // SubscribeBookResultAction reads this id again when it reloads after a subscription.
        fragment.requestedChapterId = log.chapterId
        fragment.readerViewModel.requestChapter(log.position, log.chapterId, false)
    }
}
