/*
 * Reacts to fetched update info. When the install status is 11 it notifies the lifecycle. When
 * availability is 2 it may start an update flow and records the reminder time in the store.
 */
package group.deny.common

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import app.util.ImageMapper

internal class InAppUpdateLifecycleUpdateAppListener(
  private val lifecycle: InAppUpdateLifecycle,
  private val updateType: Int
) : (AppUpdateInfo) -> Unit {
  override fun invoke(intents: AppUpdateInfo) {
    when {
      intents.installStatus() == 11 -> {
        lifecycle.onInstalled()
      }

      intents.updateAvailability() == 2 -> {
        val lastRemindInAppUpdateTime = lifecycle.injector.core.store.getLong("last_remind_in_app_update_time")
        val now = System.currentTimeMillis()
        // A stored time of zero counts as never reminded; otherwise the prompt shows only on a
        // different day per ImageMapper.isSameDay, unless updateOnCreate forces it.
        if (lastRemindInAppUpdateTime == 0L ||
          !ImageMapper.isSameDay(lastRemindInAppUpdateTime, now) ||
          lifecycle.updateOnCreate
        ) {
          // Type 0 is used only when requested and allowed; otherwise type 1 is used if allowed,
          // else no flow starts.
          when {
            updateType == 0 &&
              intents.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0)) -> {
              // The result comes back to the activity with request code 1.
              lifecycle.appUpdateManager.startUpdateFlowForResult(
                intents, 0, lifecycle.activity, 1
              )
            }

            intents.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1)) -> {
              // The result comes back to the activity with request code 1.
              lifecycle.appUpdateManager.startUpdateFlowForResult(
                intents, 1, lifecycle.activity, 1
              )
            }
          }
          // This time is stored even when neither type was allowed, so later checks that day skip
          // the prompt unless updateOnCreate is set.
          lifecycle.injector.core.store.putLong(System.currentTimeMillis(), "last_remind_in_app_update_time")
        }
      }
    }
  }
}
