/*
 * Runs after a successful check-in response. It cancels the pending balance refresh, invalidates
 * the database and records the current time. The key is "<userId>_auto_check_in_time", which,
 * unlike the other cache keys here, has no language prefix.
 */
package com.elritix.data

import com.elritix.data.network.model.DialogRecommendModel

class CheckInSuccessConsumer(private val repository: BenefitsDataRepository) : Function1<DialogRecommendModel, Unit> {
    override fun invoke(model: DialogRecommendModel) {
        repository.dataComponent.cancelBalanceRefresh()
        repository.dataComponent.database.invalidate()
        // 记录本次自动签到的时间
        repository.dataComponent.cache.putLong(System.currentTimeMillis(), repository.dataComponent.userId.toString() + "_auto_check_in_time")
    }
}
