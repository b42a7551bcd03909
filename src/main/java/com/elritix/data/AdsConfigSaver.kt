/*
 * Writes a fetched AdsConfigModel as JSON under the config.ads key of the repository holder, using
 * the Moshi instance from its CacheClient. It then calls RxStore.invalidate for cacheKey;
 * AdsConfigLoader uses it as the handler for a successful fetch.
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.AdsConfigModel
import com.elritix.data.network.model.AdsConfigModelJsonAdapter

internal class AdsConfigSaver(
    private val repository: SystemDataRepository,
    private val cacheKey: String
) : (AdsConfigModel) -> Unit {
    override fun invoke(adsConfigModel: AdsConfigModel) {
        with(repository.dataSource.holder) {
            putString("config.ads", AdsConfigModelJsonAdapter((client as CacheClient).moshi()).toJson(adsConfigModel))
            putLong(System.currentTimeMillis(), "config.ads:time")
        }
        // Called after the writes, so anything that reloads on invalidation reads the new JSON.
        RxStore.invalidate(cacheKey)
    }
}
