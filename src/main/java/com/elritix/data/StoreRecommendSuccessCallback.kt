/*
 * Caches a fetched store-recommend list through the repository's holder. It writes the current
 * time and the list as JSON under keys from language, sect and user id, then emits the list once
 * and completes.
 */
package com.elritix.data

import com.squareup.moshi.Types
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.Emitter

class StoreRecommendSuccessCallback(
    private val repository: StoreRecommendRepository,
    private val sect: Int,
    private val emitter: Emitter<List<StoreRecommendModel>>
) : (List<StoreRecommendModel>) -> Unit {
    override fun invoke(t: List<StoreRecommendModel>) {
        val holder = repository.dataSource.holder
        val userId = repository.dataSource.userId.toString()
        val language = holder.language
        // For language "en", sect 1 and userId 42, the keys are "en:store_recommend_time1_42" and
        // "en:store_recommend1_42".
        holder.putLong(
            System.currentTimeMillis(),
            "$language:store_recommend_time${sect}_$userId"
        )
        // The cast throws ClassCastException unless holder.cache is a CacheClient, and the list is
        // then never emitted.
        holder.putString(
            "$language:store_recommend${sect}_$userId",
            (holder.cache as CacheClient).moshi()
                .adapter<List<StoreRecommendModel>>(
                    Types.newParameterizedType(
                        List::class.java,
                        StoreRecommendModel::class.java
                    )
                )
                .toJson(t)
        )
        emitter.onNext(t)
        emitter.onComplete()
    }
}
