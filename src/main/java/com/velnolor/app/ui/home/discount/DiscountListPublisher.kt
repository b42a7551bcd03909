/*
 * Stores the response's nextId as the view model's page cursor, or 0 when data is null, then emits
 * the resource on discountSubject.
 */
package com.velnolor.app.ui.home.discount

import app.model.StoreRecommend
import resource.Resource

class DiscountListPublisher(private val viewModel: DiscountViewModel):Function1<Resource<StoreRecommend>, Unit>{
    override fun invoke(resource: Resource<StoreRecommend>) {
        val storeRecommend = (resource.data as StoreRecommend?)
        viewModel.page = storeRecommend?.nextId ?: 0
        viewModel.discountSubject.onNext(resource)
    }
}
