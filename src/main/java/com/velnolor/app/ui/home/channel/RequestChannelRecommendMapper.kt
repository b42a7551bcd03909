/*
 * Wraps a loaded channel page as a success resource for the first-page stream.
 */
package com.velnolor.app.ui.home.channel

import app.model.ChannelPage
import resource.Resource

object RequestChannelRecommendMapper: (ChannelPage) -> Resource<*> {
    override fun invoke(it: ChannelPage): Resource<*> = Resource.success(it)
}
