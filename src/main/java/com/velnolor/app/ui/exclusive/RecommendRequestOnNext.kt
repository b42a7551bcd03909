/*
 * Forwards each recommend-page Resource, success or empty, unchanged to bannerSubject.
 */
package com.velnolor.app.ui.exclusive

import com.elritix.domain.model.RecommendPage
import resource.Resource

internal class RecommendRequestOnNext(private val viewModel: ExclusiveViewModel) : (Resource<RecommendPage>) -> Unit {

    override fun invoke(it: Resource<RecommendPage>) {
        viewModel.bannerSubject.onNext(it)
    }
}
