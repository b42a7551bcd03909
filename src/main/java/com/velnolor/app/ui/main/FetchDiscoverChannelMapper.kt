/*
 * Reduces a discover-channels response to just its list of channels.
 */
package com.velnolor.app.ui.main

import app.model.DiscoverChannel
import model.DiscoverChannelsResult

object FetchDiscoverChannelMapper : (DiscoverChannelsResult) -> List<DiscoverChannel> {
    override fun invoke(it: DiscoverChannelsResult): List<DiscoverChannel> {
        return it.channels
    }
}
