/*
 * Stores a fetched rank-name list as JSON in the language-scoped cache, records the write time,
 * then emits the list once and completes the stream.
 */
package com.elritix.data

import app.update.MiscUtils
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.RankNameModel
import io.reactivex.FlowableEmitter
class RankNameCacheWriter(
    private val repository: RankDataRepository,
    private val section: Int,
    private val emitter: FlowableEmitter<List<RankNameModel>>
) : (List<RankNameModel>) -> Unit {
    override fun invoke(list: List<RankNameModel>) {
        val store = repository.coreStore.typedHolder
        val language = store.cacheLanguage
        // With cacheLanguage "en" and section 3 this gives "en:rank_name:3".
        val key = "$language:rank_name:$section"

        store.putString(
            key,
            MiscUtils.toJsonList((store.cache as CacheClient).moshi(), RankNameModel::class.java, list)
        )
        // The key already carries the language, so the example above is stamped under
        // "en:en:rank_name:3:time".
        store.putLong(System.currentTimeMillis(), "$language:$key:time")

        emitter.onNext(list)
        emitter.onComplete()
    }
}
