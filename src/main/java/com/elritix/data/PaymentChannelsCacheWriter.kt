/*
 * Callback for a freshly fetched channel list. It caches the list per user and mark in preferences
 * together with its write time, then emits it once and completes the emitter.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.PaymentChannelsModel
import com.elritix.data.network.model.PaymentChannelsModelJsonAdapter
import io.reactivex.Emitter

internal class PaymentChannelsCacheWriter(
    private val repository: PurchaseDataRepository,
    private val mark: String,
    private val emitter: Emitter<PaymentChannelsModel>
) : (PaymentChannelsModel) -> Unit {
    override fun invoke(model: PaymentChannelsModel) {
        repository.coreStore.let { store ->
            val preferences = store.preferences
            val currentTimeMillis = System.currentTimeMillis()
            val userId = store.getUserId().toString()
            // The timestamp and payload keys share the user id and mark suffix, so each user and
            // mark pair keeps its own cache entry.
            preferences.putLong(
                currentTimeMillis,
                "payment_channel_time_${userId}_$mark"
            )

            // The cast requires the preferences cache to be a CacheClient; otherwise it throws
            // ClassCastException before the JSON is written.
            val modelJson =
                PaymentChannelsModelJsonAdapter((preferences.cache as CacheClient).getSerializer()).toJson(
                    model
                )
            preferences.putString("payment_channel_${userId}_$mark", modelJson)
        }

        // Emission comes after the cache writes, so any exception while caching means no value
        // reaches the subscriber.
        emitter.onNext(model)
        emitter.onComplete()
    }
}
