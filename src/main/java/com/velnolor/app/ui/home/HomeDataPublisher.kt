/*
 * Emits each home feed Resource it receives on the view model's home subject.
 */
package com.velnolor.app.ui.home

import app.model.StoreRecommend
import resource.Resource

internal class HomeDataPublisher(
    private val viewModel: HomeViewModel
) : (Resource<List<StoreRecommend>>) -> Unit {
    override fun invoke(result: Resource<List<StoreRecommend>>) {
        viewModel.homeSubject.onNext(result)
    }
}
