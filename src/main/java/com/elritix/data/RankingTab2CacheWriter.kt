/*
 * Caches a fetched RankingTabListModel as JSON under a language- and section-scoped key, stamps
 * the write time, then emits the model once and completes.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.data.network.model.RankingTabListModelJsonAdapter
import io.reactivex.FlowableEmitter
class RankingTab2CacheWriter(
    private val repository: RankDataRepository,
    private val section: Int,
    private val emitter: FlowableEmitter<RankingTabListModel>
) : (RankingTabListModel) -> Unit {
    override fun invoke(model: RankingTabListModel) {
        val store = repository.coreStore.typedHolder
        val language = store.cacheLanguage
        // For language "en" and section 2 this is "en:rank_tab2:2", and the timestamp below lands
        // under "en:en:rank_tab2:2:time".
        val key = "$language:rank_tab2:$section"

        store.putString(
            key,
            RankingTabListModelJsonAdapter((store.cache as CacheClient).moshi()).toJson(model)
        )
        store.putLong(System.currentTimeMillis(), "$language:$key:time")

        // Emission follows both writes, so the cache already holds the model by the time
        // subscribers receive it.
        emitter.onNext(model)
        emitter.onComplete()
    }
}
