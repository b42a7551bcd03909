/*
 * Caches a fetched exclusive recommendation and passes on only its recommends list. It writes the
 * current time and that list as JSON through the repository's holder, keyed by language, sect,
 * channel and user, then emits once and completes.
 */
package com.elritix.data

import com.squareup.moshi.Types
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.SubRecommendModel
import io.reactivex.Emitter

class ExclusiveRecommendSuccessCallback(
    private val repository: StoreRecommendRepository,
    private val sect: Int,
    private val channelId: String,
    private val emitter: Emitter<List<StoreRecommendModel>>
) : (SubRecommendModel) -> Unit {
    override fun invoke(result: SubRecommendModel) {
        val holder = repository.dataSource.holder
        val userId = repository.dataSource.userId.toString()
        val language = holder.language
        // With language "en", sect 1, channelId "c" and userId 42, the keys are
        // "en:exclusive_recommend_time1_c_42" here and "en:exclusive_recommend_1_c_42" below.
        holder.putLong(
            System.currentTimeMillis(),
            "$language:exclusive_recommend_time${sect}_${channelId}_$userId"
        )
        // Both writes come before onNext, so if caching throws (for example, the CacheClient cast
        // fails), nothing is emitted. The rest of the SubRecommendModel is neither stored nor
        // emitted.
        holder.putString(
            "$language:exclusive_recommend_${sect}_${channelId}_$userId",
            (holder.cache as CacheClient).moshi()
                .adapter<List<StoreRecommendModel>>(
                    Types.newParameterizedType(
                        List::class.java,
                        StoreRecommendModel::class.java
                    )
                )
                .toJson(result.recommends)
        )
        emitter.onNext(result.recommends)
        emitter.onComplete()
    }
}
