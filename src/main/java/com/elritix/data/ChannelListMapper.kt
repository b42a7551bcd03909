/*
 * Turns a network channel list into the domain result by building one DiscoverChannel from each
 * entry's channelId and name, in the same order; all other entry fields are dropped.
 */
package com.elritix.data

import com.elritix.data.network.model.DiscoverChannelListModel
import app.model.DiscoverChannel
import model.DiscoverChannelsResult as DiscoverChannelList

object ChannelListMapper : (DiscoverChannelListModel) -> DiscoverChannelList {
    override fun invoke(discoverChannelListModel: DiscoverChannelListModel): DiscoverChannelList {
        return DiscoverChannelList(
            discoverChannelListModel.list.map { DiscoverChannel(it.channelId, it.name) }
        )
    }
}
