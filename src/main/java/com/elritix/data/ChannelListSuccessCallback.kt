/*
 * On a successful channel-list fetch, this saves the current time and the list as JSON through the
 * repository's holder, keyed by sect and language. It then emits the list once and completes the
 * emitter.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.DiscoverChannelListModel
import com.elritix.data.network.model.DiscoverChannelListModelJsonAdapter
import io.reactivex.Emitter

class ChannelListSuccessCallback(
    private val repository: StoreRecommendRepository,
    private val sect: Int,
    private val language: String,
    private val emitter: Emitter<DiscoverChannelListModel>
) : (DiscoverChannelListModel) -> Unit {
    override fun invoke(channelList: DiscoverChannelListModel) {
        val holder = repository.dataSource.holder
        // For example, sect 2 and language "en" give "discover_channel_time_2_en" and
        // "discover_channel_list_2_en". Unlike most store keys, these have no language prefix with
        // a colon.
        holder.putLong(System.currentTimeMillis(), "discover_channel_time_${sect}_$language")
        holder.putString(
            "discover_channel_list_${sect}_$language",
            DiscoverChannelListModelJsonAdapter((holder.cache as CacheClient).moshi())
                .toJson(channelList)
        )
        emitter.onNext(channelList)
        emitter.onComplete()
    }
}
