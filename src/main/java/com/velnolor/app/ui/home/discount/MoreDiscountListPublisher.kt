package com.velnolor.app.ui.home.discount

import app.model.StoreRecommend
import resource.Resource

class MoreDiscountListPublisher(private val viewModel: DiscountViewModel):Function1<Resource<StoreRecommend>, Unit>{
    override fun invoke(resource: Resource<StoreRecommend>) {
        val storeRecommend = (resource.data as StoreRecommend?)
        // The cursor moves to nextId before the page is emitted. Null data, as on error, keeps it.
        viewModel.page = storeRecommend?.nextId ?: viewModel.page
        viewModel.pageSubject.onNext(resource)
    }
}
