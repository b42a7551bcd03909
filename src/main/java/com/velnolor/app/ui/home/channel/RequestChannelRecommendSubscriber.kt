/*
 * Pushes each first-page result into channelSubject, which the fragment renders on the main
 * thread.
 */
package com.velnolor.app.ui.home.channel

import resource.Resource

class RequestChannelRecommendSubscriber(private val viewModel: ChannelRecommendViewModel): (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        viewModel.channelSubject.onNext(result)
    }
}
