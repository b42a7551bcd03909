/*
 * Success callback for the new-genre fetch: writes the model as JSON to the cache along with a
 * write-time stamp, then emits the model and completes the Flowable.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.NewGenreListModel
import com.elritix.data.network.model.NewGenreListModelJsonAdapter
import io.reactivex.FlowableEmitter
internal class RecommendDataRepositoryGetNewGenre11(
    private val repository: RecommendDataRepository,
    private val sectionId: Int,
    private val emitter: FlowableEmitter<NewGenreListModel>
) : (NewGenreListModel) -> Unit {
    override fun invoke(res: NewGenreListModel) {
        val cache = repository.sources.cache
        val lang = cache.getLanguage()
        val key = lang + ":newGenre:" + sectionId
        // Language "en" and section 3 give "en:newGenre:3" and the time key
        // "en:en:newGenre:3:time".
        val time = "$lang:$key:time"
        cache.putString(key, NewGenreListModelJsonAdapter((cache.client as CacheClient).moshi()).toJson(res))
        cache.putLong(System.currentTimeMillis(), time)
        emitter.onNext(res)
        emitter.onComplete()
    }

}
