/*
 * Forwards each further-page result to recommendSubject, where the fragment appends the books or
 * ends the list.
 */
package com.velnolor.app.ui.home.channel

import resource.Resource

class RequestMoreRecommendsSubscriber(private val viewModel: ChannelRecommendViewModel): (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        viewModel.recommendSubject.onNext(result)
    }
}
