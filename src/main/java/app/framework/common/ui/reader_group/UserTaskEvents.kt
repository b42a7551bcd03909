package app.framework.common.ui.reader_group

import android.app.Activity
import android.content.Intent
import com.velnolor.app.ui.rewards.RewardsActivity

/**
 * Opens the rewards (mission) screen for a finished task. The flags keep one screen, so calls for
 * several task ids in a row bring the same screen to the front.
 */
fun Activity.launchUserTaskEvent(taskId: Int, event: Event.UserTaskEvent) {
    startActivity(
        Intent(this, RewardsActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    )
}
