package model

import app.model.DiscoverChannel

/**
 * The discover page's channel list as the channel request answers it.
 */
data class DiscoverChannelsResult(val channels: List<DiscoverChannel>)
