/*
 * Maps a ChannelPage to a success Resource carrying it unchanged, for use as a mapping function.
 */
package com.velnolor.app.ui.home.recommend

import resource.Resource
import app.model.ChannelPage

object ChannelPageToResource : (ChannelPage) -> Resource<*> {
    override fun invoke(channelPage: ChannelPage): Resource<*> = Resource.success(channelPage)
}
