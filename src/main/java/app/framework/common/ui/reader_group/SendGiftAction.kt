/*
 * Opens the gift and vote dialog for the current book from the reader. It then logs a
 * send_gift_click event with position "detail" to two analytics loggers.
 */
package app.framework.common.ui.reader_group

import androidx.core.os.bundleOf
import com.velnolor.app.ui.gift.GiftsPackVoteFragmentDialog
import group.deny.app.analytics.AppAnalytics

internal class SendGiftAction(
    private val fragment: WelvaNoFragment,
) : () -> Unit {
    override fun invoke() {
        GiftsPackVoteFragmentDialog.newInstance(fragment.getBookId(), "reader", true)
            .apply {
                // The fragment is set as the dialog's listener before the dialog is shown.
                setListener(fragment)
            }
            .showDialog(fragment.childFragmentManager, null)

        AppAnalytics.mFbLogger.logEvent("send_gift_click", bundleOf("position" to "detail"))
        AppAnalytics.mAnalytics.tracker.logEvent(bundleOf("position" to "detail"), "send_gift_click")
    }
}
