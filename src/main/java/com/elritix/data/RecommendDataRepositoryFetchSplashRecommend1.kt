/*
 * Caches a fetched splash model as JSON under a key built from the cache's language and the
 * current user ID.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.SplashModel
import com.elritix.data.network.model.SplashModelJsonAdapter

internal class RecommendDataRepositoryFetchSplashRecommend1(private val repository: RecommendDataRepository) :
    (SplashModel) -> Unit {
    override fun invoke(res: SplashModel) {
        val cache = repository.sources.cache
        val userId = repository.sources.getUserId()
        // For language "en" and user 7 the key is "en:splash:7", and each new call overwrites it;
        // the client cast throws ClassCastException if the client is not a CacheClient.
        cache.putString(
            cache.getLanguage() + ":splash:" + userId,
            SplashModelJsonAdapter((cache.client as CacheClient).moshi()).toJson(res)
        )
    }

}
