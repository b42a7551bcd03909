/*
 * Success callback for a cached recommendation fetch: stores the response JSON and the fetch time
 * under keys built from language, page, section and user, then emits the response and completes
 * the Flowable.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.RecommendModelJsonAdapter
import io.reactivex.FlowableEmitter
internal class RecommendDataRepositoryGetRecommendWithCache11(
    private val repository: RecommendDataRepository,
    private val sect: Int,
    private val appPage: String,
    private val emitter: FlowableEmitter<RecommendModel>
) : (RecommendModel) -> Unit {
    override fun invoke(res: RecommendModel) {
        val now = System.currentTimeMillis()
        val cache = repository.sources.cache
        val userId = repository.sources.getUserId().toString()
        val lang = cache.getLanguage()
        val sectId = sect ?: cache.getSection()
        val json = RecommendModelJsonAdapter((cache.client as CacheClient).moshi()).toJson(res)
        // Language "en", page "home", section 2 and user 7 give the time key
        // "en:home:recommend_time:2_7" and the data key "en:home:recommend:2_7".
        val key =
            "$lang:${appPage}:recommend_time:${sectId}_${userId}"
        val saveKey =
            "$lang:${appPage}:recommend:${sectId}_${userId}"
        cache.putLong(now, key)
        cache.putString(saveKey, json)
        emitter.onNext(res)
        emitter.onComplete()
    }

}
