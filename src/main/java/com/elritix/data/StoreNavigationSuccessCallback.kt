/*
 * Caches fetched store navigation entries through the repository's holder. It writes the current
 * time and the list as JSON under keys from sect and user id, then emits the list once and
 * completes.
 */
package com.elritix.data

import com.squareup.moshi.Types
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.StoreNavigationModel
import io.reactivex.Emitter

class StoreNavigationSuccessCallback(
    private val repository: StoreRecommendRepository,
    private val sect: Int,
    private val emitter: Emitter<List<StoreNavigationModel>>
) : (List<StoreNavigationModel>) -> Unit {
    override fun invoke(result: List<StoreNavigationModel>) {
        val holder = repository.dataSource.holder
        val userId = repository.dataSource.userId.toString()
        // These keys carry no language: sect 3 and userId 7 give "store_navigation_time3_7" and
        // "store_navigation3_7". Both writes precede onNext, so a failed CacheClient cast means
        // nothing is emitted.
        holder.putLong(
            System.currentTimeMillis(),
            "store_navigation_time${sect}_$userId"
        )
        holder.putString(
            "store_navigation${sect}_$userId",
            (holder.cache as CacheClient).moshi()
                .adapter<List<StoreNavigationModel>>(
                    Types.newParameterizedType(
                        List::class.java,
                        StoreNavigationModel::class.java
                    )
                )
                .toJson(result)
        )
        emitter.onNext(result)
        emitter.onComplete()
    }
}
