/*
 * Emits a fetched personalized-book page and completes. When lastBookId is empty, it first caches
 * the current time and the model as JSON through the repository's holder, under keys made from
 * language, sect and user id.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.PersonalizedBookModel
import com.elritix.data.network.model.PersonalizedBookModelJsonAdapter
import io.reactivex.Emitter

class PersonalizedBookSuccessCallback(
    private val lastBookId: String,
    private val repository: StoreRecommendRepository,
    private val sect: Int,
    private val emitter: Emitter<PersonalizedBookModel>
) : (PersonalizedBookModel) -> Unit {
    override fun invoke(t: PersonalizedBookModel) {
        // Only the first page is cached.
        if (lastBookId.isEmpty()) {
            val holder = repository.dataSource.holder
            val userId = repository.dataSource.userId.toString()
            val language = holder.language
            // For language "en", sect 1 and userId 42, the keys are
            // "en:store_personalized_recommend_time1_42" and
            // "en:store_personalized_recommend1_42".
            holder.putLong(
                System.currentTimeMillis(),
                "$language:store_personalized_recommend_time${sect}_$userId"
            )
            holder.putString(
                "$language:store_personalized_recommend${sect}_$userId",
                PersonalizedBookModelJsonAdapter((holder.cache as CacheClient).moshi())
                    .toJson(t)
            )
        }
        emitter.onNext(t)
        emitter.onComplete()
    }
}
