/*
 * Feeds each Resource into the view model's subject, which SubRecommendFragment observes and
 * renders.
 */
package com.velnolor.app.ui.home.recommend

import resource.Resource

class SubRecommendResultForwarder(private val viewModel: SubRecommendViewModel) : (Resource<*>) -> Unit {
    override fun invoke(channelPage: Resource<*>) {
        viewModel.subject.onNext(channelPage)
    }
}
