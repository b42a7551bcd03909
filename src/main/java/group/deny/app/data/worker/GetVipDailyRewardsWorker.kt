/*
 * For a logged-in VIP user, fetches the daily rewards and succeeds with the reward and the premium
 * name as output. Users who are not logged in or not VIP, and any error in the rewards call, end
 * in failure.
 */
package group.deny.app.data.worker

import io.reactivex.Single
import app.model.DailyRewards
import app.model.UserVipOwner
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import group.deny.velnolor.injection.AppInjection

class GetVipDailyRewardsWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // A login state of zero or below fails straight away, unlike the check in
        // FinishBenefitsWorker, which tests only for zero.
        if (AppInjection.isLogin() <= 0) {
            return Result.failure()
        }
        var outputData: Data? = null
        val vipRepository = AppInjection.walletStore
        // Blocks on the VIP lookup, and an error here is thrown out of doWork.
        if ((AppInjection.walletStore.getUserVipOwner().blockingGet() as UserVipOwner).isVip) {
            (vipRepository.getUserDailyRewards() as Single<DailyRewards>)
                .doOnSuccess { reward ->
                    outputData = workDataOf("OUTPUT_STR" to "${reward.reward} ${reward.premiumName}")
                }
                .ignoreElement()
                .blockingGet()
            // Stays null when the rewards call failed, because blockingGet returns that error
            // instead of throwing it, so the worker falls through to failure.
            outputData?.let {
                return Result.success(it)
            }
        }
        return Result.failure()
    }
}
