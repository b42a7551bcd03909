/*
 * Serves the ad configuration from the JSON kept in the repository holder, mapped into app models,
 * and starts a background fetch when that copy is older than the cache interval or its updateTime
 * is zero. The fetched model goes to AdsConfigSaver, so this call still returns the cached copy
 * and only later calls see the fresh data.
 */
package com.elritix.data

import app.model.AdConfigItem
import app.model.AdsConfig
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.AdsConfigModel
import com.elritix.data.network.model.AdsConfigModelJsonAdapter

internal class AdsConfigLoader(
    private val repository: SystemDataRepository,
    private val cacheKey: String
) : () -> AdsConfig {
    override fun invoke(): AdsConfig {
        val (time, cachedInfo) = with(repository.dataSource.holder) {
            val json = getString("config.ads", "")
            if (json.isBlank()) {
                0L to AdsConfigModel()
            } else {
                // The holder's client must be a CacheClient for the Moshi cast, and a null parse
                // result falls back to a default model.
                getLong("config.ads:time") to (AdsConfigModelJsonAdapter((client as CacheClient).moshi()).fromJson(json)
                    ?: AdsConfigModel())
            }
        }
        // Saved at 1000 with interval 500 and now 2000 gives 1500 < 2000, so the cache is stale
        // and a fetch starts.
        val timeLimit = time + repository.cacheIntervalMillis < System.currentTimeMillis()
        val updateTime = cachedInfo.updateTime
        // Refresh the cached config in the background when it is stale or was never loaded
        if (timeLimit || updateTime == 0L) {
            repository.dataSource.remote.service
                .fetchAdsConfig()
                .doOnSuccess { AdsConfigSaver(repository, cacheKey).invoke(it) }
                .subscribe()
        }

        return AdsConfig(
            cachedInfo.updateTime,
            cachedInfo.ads.map {
                // Status 1 means enabled and any other value disabled; content is trimmed.
                AdConfigItem(it.id, it.status == 1, it.type, it.content.trim(), it.sort)
            }
        )
    }
}
