/*
 * Receives a freshly fetched operation list for one popPosition and saves it with the current time
 * as its timestamp. It then signals RxStore under "act_operation:<popPosition>".
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.data.network.model.ActOperationListModel

class ActOperationCacheConsumer(private val repository: BenefitsDataRepository, private val popPosition: Int) : (ActOperationListModel) -> Unit {
    override fun invoke(model: ActOperationListModel) {
        repository.dataComponent.cache.saveActOperationList(System.currentTimeMillis(), repository.dataComponent.userId, popPosition, model)
        // The signal comes after the save, so a reader reacting to it finds the new list.
        RxStore.notifyChanged("act_operation:" + popPosition)
    }
}
