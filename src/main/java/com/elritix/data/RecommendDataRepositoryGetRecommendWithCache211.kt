/*
 * Success callback for the second recommendation format: stores its JSON and the fetch time in the
 * cache, keyed by language, page, the cache's current section and user, then emits and completes.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.Recommend2Model
import com.elritix.data.network.model.Recommend2ModelJsonAdapter
import io.reactivex.FlowableEmitter
internal class RecommendDataRepositoryGetRecommendWithCache211(
    private val repository: RecommendDataRepository,
    private val appPage: String,
    private val emitter: FlowableEmitter<Recommend2Model>
) : (Recommend2Model) -> Unit {
    override fun invoke(res: Recommend2Model) {
        val now = System.currentTimeMillis()
        val cache = repository.sources.cache
        val userId = repository.sources.getUserId().toString()
        val lang = cache.getLanguage()
        val json = Recommend2ModelJsonAdapter((cache.client as CacheClient).moshi()).toJson(res)
        // Section is read from the cache at call time. For "en", page "home", section 2 and user 7
        // the keys are "en:home:recommend2_time:2_7" and "en:home:recommend2:2_7".
        val key = "$lang:${appPage}:recommend2_time:${cache.getSection()}_${userId}"
        val saveKey =
            "$lang:${appPage}:recommend2:${cache.getSection()}_${userId}"
        cache.putLong(now, key)
        cache.putString(saveKey, json)
        emitter.onNext(res)
        emitter.onComplete()
    }

}
