package com.elritix.data

import com.elritix.data.network.model.DiscoverChannelListModel
import model.DiscoverChannel
import model.DiscoverChannelList

/**
 * Keeps only each channel's id and name, in the order the network returned them.
 */
object ChannelListMapper : (DiscoverChannelListModel) -> DiscoverChannelList {
    override fun invoke(discoverChannelListModel: DiscoverChannelListModel): DiscoverChannelList {
        return DiscoverChannelList(
            discoverChannelListModel.list.map { DiscoverChannel(it.channelId, it.name) }
        )
    }
}
