/*
 * Returns the cached operation list for one popPosition, keeping only items that are active now.
 * When the cached timestamp is older than cacheDuration, it also starts a background fetch. The
 * cache keys join language, userId and popPosition. ActOperationCacheConsumer saves the fetch
 * result through saveActOperationList and signals observers, so this call still returns the older
 * list.
 */
package com.elritix.data

import app.model.ActOperationResult
import app.util.ModelMappersKt
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActOperationListModelJsonAdapter

class ActOperationLoader(private val repository: BenefitsDataRepository, private val popPosition: Int) : () -> ActOperationResult {
    override fun invoke(): ActOperationResult {
        // A missing cache entry gives timestamp 0 and an empty model, which makes the age check
        // below request a fetch. A null JSON parse keeps the stored timestamp but returns an empty
        // list.
        val (time, model) = repository.dataComponent.cache.run {
            getString(
                language + ":" + repository.dataComponent.userId + "-" + popPosition + ":act_operation",
                ""
            ).let {
                if (it.isBlank()) 0L to ActOperationListModel() else
                    getLong(language + ":" + repository.dataComponent.userId + "-" + popPosition + ":act_operation_time") to
                            (ActOperationListModelJsonAdapter((serializer as CacheClient).moshi).fromJson(it) ?: ActOperationListModel())
            }
        }
        // 缓存过期则在后台重新拉取
        if (time + repository.cacheDuration < System.currentTimeMillis()) {
            repository.dataComponent.network.api.getActOperationList(popPosition)
                .doOnSuccess(ActOperationCacheConsumer(repository, popPosition))
                .subscribe()
        }
        // Times are in seconds and both bounds are strict. For example, an item with startTime 50
        // is dropped when now is exactly 50000 ms.
        return ModelMappersKt.mapActOperationList(model.copy(list = model.list.filter { it.startTime * 1000L < System.currentTimeMillis() && it.endTime * 1000L > System.currentTimeMillis() }))
    }
}
