package startup

import androidx.work.ExistingWorkPolicy
import app.framework.common.ui.reader_group.enqueueUniqueWork
import app.work.support.WorkerUtils

/**
 * The background work the app queues once the main screen is up, and again after a login.
 * Early work is the user's own (VIP daily rewards, finished benefits); late work is the
 * configuration that can wait (reader switches, H5 packages). MainActivity runs prepare() then
 * start() once per process; reset() lets the next MainActivity run them again (language change).
 */
object StartupTasks {
    private var prepared = false
    private var started = false

    @JvmStatic
    fun prepare() {
        if (!prepared) {
            prepared = true
            scheduleEarly()
        }
    }

    @JvmStatic
    fun start() {
        if (!started) {
            started = true
            scheduleLate()
        }
    }

    @JvmStatic
    fun scheduleEarly() {
        enqueue("GetVipDailyRewardsWorker")
        WorkerUtils.enqueueFinishBenefits()
    }

    @JvmStatic
    fun scheduleLate() {
        enqueue("ReaderRewardSwitchWorker")
        enqueue("H5OfflineCheckWorker")
    }

    @JvmStatic
    fun reset() {
        prepared = false
        started = false
    }

    private fun enqueue(worker: String) {
        enqueueUniqueWork(worker, null, WorkerUtils.workManager, worker, ExistingWorkPolicy.REPLACE)
    }
}
