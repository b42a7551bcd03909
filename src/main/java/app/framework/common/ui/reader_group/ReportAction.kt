/*
 * Reacts to a successful reading-report response by restarting the report timer and repeating the
 * notice's fields in a local broadcast; other states and null data do nothing.
 */
package app.framework.common.ui.reader_group

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.model.FinishNotice
import resource.Resource
import resource.SuccessState

internal class ReportAction(private val fragment: WelvaNoFragment) : (Resource<FinishNotice>) -> Unit {
    override fun invoke(resource: Resource<FinishNotice>) {
        if (resource.state is SuccessState) {
            // The old timer is always stopped first. A timestamp of zero or less leaves it
            // stopped, and a positive one is multiplied by 1000 before the restart, so 30 becomes
            // 30000.
            resource.data?.let { finishNotice ->
                fragment.stopReportTimer()
                val nextTime = finishNotice.timestamp
                if (nextTime > 0L) {
                    fragment.startReportTimer(nextTime * 1000L)
                }
                // The broadcast carries the unscaled timestamp as next_time and the finished ids
                // as an int array.
                LocalBroadcastManager.getInstance(fragment.requireContext())
                    .sendBroadcast(Intent("elritix.intent.action.READ_REPORT")
                        .putExtra("next_time", nextTime)
                        .putExtra("new_remind", finishNotice.isRead)
                        .putExtra("message", finishNotice.message)
                        .putExtra(
                            "ids",
                            finishNotice.finishIds.toIntArray()
                        )
                    )
            }
        }
    }
}
