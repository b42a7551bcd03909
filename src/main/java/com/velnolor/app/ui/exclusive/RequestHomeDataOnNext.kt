/*
 * Forwards each home data Resource unchanged to homeDataSubject.
 */
package com.velnolor.app.ui.exclusive

import app.model.StoreRecommend
import resource.Resource

internal class RequestHomeDataOnNext(private val viewModel: ExclusiveViewModel) : (Resource<List<StoreRecommend>>) -> Unit {

    override fun invoke(it: Resource<List<StoreRecommend>>) {
        viewModel.homeDataSubject.onNext(it)
    }
}
