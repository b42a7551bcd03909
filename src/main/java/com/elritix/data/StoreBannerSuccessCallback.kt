/*
 * Caches fetched store banners through the repository's holder. It writes the current time and the
 * list as JSON under keys from language, sect, user id and channel id, then emits the list once
 * and completes.
 */
package com.elritix.data

import com.squareup.moshi.Types
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.BannerModel
import io.reactivex.Emitter

class StoreBannerSuccessCallback(
    private val repository: StoreRecommendRepository,
    private val sect: Int,
    private val channelId: Int,
    private val emitter: Emitter<List<BannerModel>>
) : (List<BannerModel>) -> Unit {
    override fun invoke(result: List<BannerModel>) {
        val holder = repository.dataSource.holder
        val userId = repository.dataSource.userId.toString()
        val language = holder.language
        // For language "en", sect 1, userId 42 and channelId 5, the keys are
        // "en:store_banner_time1_42_5" and "en:store_banner1_42_5", with the channel id last.
        holder.putLong(
            System.currentTimeMillis(),
            "$language:store_banner_time${sect}_${userId}_$channelId"
        )
        // The cast throws ClassCastException unless holder.cache is a CacheClient. Since these
        // writes precede onNext, a throw means no banners are emitted.
        holder.putString(
            "$language:store_banner${sect}_${userId}_$channelId",
            (holder.cache as CacheClient).moshi()
                .adapter<List<BannerModel>>(
                    Types.newParameterizedType(
                        List::class.java,
                        BannerModel::class.java
                    )
                )
                .toJson(result)
        )
        emitter.onNext(result)
        emitter.onComplete()
    }
}
