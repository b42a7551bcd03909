/*
 * Matches discover channels whose channelId equals the given channel id, using string equality.
 */
package com.velnolor.app.ui.main

import app.model.DiscoverChannel

class DiscoverChannelPositionPredicate(
 private val channel: String?
) : (DiscoverChannel) -> Boolean
{
    override fun invoke(discoverChannel: DiscoverChannel): Boolean {
        return discoverChannel.channelId == channel
    }
}
