/*
 * Writes a fetched quick-activity map into the cache under the same language and userId keys that
 * ActQuickLoader reads, then signals "act_quick" through RxStore.
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ActQuickMapModel
import com.elritix.data.network.model.ActQuickMapModelJsonAdapter

class ActQuickCacheConsumer(private val repository: BenefitsDataRepository) : (ActQuickMapModel) -> Unit {
    override fun invoke(model: ActQuickMapModel) {
        repository.dataComponent.cache.let {
            // This timestamp is what ActQuickLoader compares against cacheDuration. Note that
            // putLong takes the value first and the key second.
            it.putLong(
                System.currentTimeMillis(), it.language + ":act_quick_time" + repository.dataComponent.userId
            )
            // The map is serialised with the same generated adapter and Moshi instance that the
            // loader uses to parse it, so the writer and the reader share one format.
            it.putString(
                it.language + ":act_quick" + repository.dataComponent.userId,
                ActQuickMapModelJsonAdapter((it.serializer as CacheClient).moshi).toJson(model)
            )
        }
        RxStore.notifyChanged("act_quick")
    }
}
