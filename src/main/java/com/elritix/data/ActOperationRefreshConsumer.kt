/*
 * Does the same two steps as ActOperationCacheConsumer. It saves the list for popPosition with the
 * current time, then signals RxStore under "act_operation:<popPosition>".
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.data.network.model.ActOperationListModel

class ActOperationRefreshConsumer(private val repository: BenefitsDataRepository, private val popPosition: Int) : (ActOperationListModel) -> Unit {
    override fun invoke(model: ActOperationListModel) {
        repository.dataComponent.cache.saveActOperationList(System.currentTimeMillis(), repository.dataComponent.userId, popPosition, model)
        // The signal follows the save, so readers woken by it see the new entry.
        RxStore.notifyChanged("act_operation:" + popPosition)
    }
}
