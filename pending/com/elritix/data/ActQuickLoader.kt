/*
 * Reads the cached quick-activity map for the current cache language and user, and returns only
 * the entries whose time window contains the current time, as an ActQuickMap. If the cached
 * timestamp is older than the repository's cacheDuration, it also starts a background fetch. That
 * fetch does not block: ActQuickCacheConsumer stores the result under the same keys and signals
 * "act_quick", so this call still returns the older data. The cache keys join the language, a
 * fixed tag and userId.
 */
package com.elritix.data

import app.model.ActQuick
import app.model.ActQuickMap
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ActQuickMapModel
import com.elritix.data.network.model.ActQuickMapModelJsonAdapter

class ActQuickLoader(private val repository: BenefitsDataRepository) : () -> ActQuickMap {
    override fun invoke(): ActQuickMap {
        // A blank cached string yields timestamp 0 and an empty model, so the age check below asks
        // for a fetch. If the JSON parses to null, the stored timestamp is kept but the map is
        // empty.
        val (time, model) = repository.dataComponent.cache.run {
            getString(
                language + ":act_quick" + repository.dataComponent.userId,
                ""
            ).let {
                if (it.isBlank()) 0L to ActQuickMapModel() else
                    getLong(language + ":act_quick_time" + repository.dataComponent.userId) to
                            (ActQuickMapModelJsonAdapter((serializer as CacheClient).moshi).fromJson(it) ?: ActQuickMapModel())
            }
        }
        // 缓存过期则在后台重新拉取
        if (time + repository.cacheDuration < System.currentTimeMillis()) {
            // The fetch result is not used by this call. It only shows up on a later invoke, after
            // ActQuickCacheConsumer saves it.
            repository.dataComponent.network.api.getActQuick()
                .doOnSuccess(ActQuickCacheConsumer(repository))
                .subscribe()
        }
        // 只保留当前有效期内的活动
        val current = model.copy(collection = model.collection
            .filterValues { it.startTime * 1000L < System.currentTimeMillis() }
            .filterValues { it.endTime * 1000L > System.currentTimeMillis() }
            .toMutableMap())
        // Start and end times are in seconds and are scaled to milliseconds before the strict
        // comparisons. For example, startTime 100 and endTime 200 keep an entry only while now is
        // strictly between 100000 and 200000 ms. Each surviving entry is copied field by field
        // into an ActQuick under its original map key.
        return ActQuickMap(current.collection.mapValues {
            ActQuick(
                it.value.id,
                it.value.title,
                it.value.image,
                it.value.link,
                it.value.type,
                it.value.startTime,
                it.value.endTime
            )
        }.toMutableMap())
    }
}
