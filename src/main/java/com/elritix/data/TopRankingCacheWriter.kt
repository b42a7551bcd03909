/*
 * Stores a fetched top-ranking list as JSON in the language-scoped cache, records the write time,
 * then emits the list once and completes.
 */
package com.elritix.data

import app.update.MiscUtils
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.TopRankingModel
import io.reactivex.FlowableEmitter
class TopRankingCacheWriter(
    private val repository: RankDataRepository,
    private val section: Int,
    private val emitter: FlowableEmitter<List<TopRankingModel>>
) : (List<TopRankingModel>) -> Unit {
    override fun invoke(list: List<TopRankingModel>) {
        val store = repository.coreStore.typedHolder
        val language = store.cacheLanguage

        store.putString(
            "$language:top-ranking-list:$section",
            MiscUtils.toJsonList((store.cache as CacheClient).moshi(), TopRankingModel::class.java, list)
        )
        store.putLong(System.currentTimeMillis(), "$language:top-ranking-list:$section:time")

        // Both writes finish before emission, so subscribers never see a value the cache lacks.
        emitter.onNext(list)
        emitter.onComplete()
    }
}
