/*
 * Success callback for a genre fetch: stores the list as JSON in the cache together with a write
 * time, then emits it and completes the Flowable.
 */
package com.elritix.data

import app.update.MiscUtils
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.GenreModel
import io.reactivex.FlowableEmitter
internal class RecommendDataRepositoryGetGenre11(
    private val repository: RecommendDataRepository,
    private val sectionId: Int,
    private val emitter: FlowableEmitter<List<GenreModel>>
) : (List<GenreModel>) -> Unit {
    override fun invoke(res: List<GenreModel>) {
        val cache = repository.sources.cache
        val lang = cache.getLanguage()
        val key = lang + ":genre:" + sectionId
        // Language "en" and section 3 give the data key "en:genre:3" and the time key
        // "en:en:genre:3:time".
        val time = "$lang:$key:time"
        cache.putString(key, MiscUtils.toJsonList((cache.client as CacheClient).moshi(), GenreModel::class.java, res))
        cache.putLong(System.currentTimeMillis(), time)
        emitter.onNext(res)
        emitter.onComplete()
    }

}
