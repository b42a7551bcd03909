package com.velnolor.app.ui.home.recommend

import ca.Resource
import com.google.android.gms.measurement.internal.u_2
import app.model.ChannelPage

/**
 * Stateless mapper; the single object instance serves every place that needs a ChannelPage wrapped
 * as a Resource.
 */
object ChannelPageToResource : (ChannelPage) -> Resource {
    override fun invoke(channelPage: ChannelPage): Resource = u_2.l(channelPage)
}
