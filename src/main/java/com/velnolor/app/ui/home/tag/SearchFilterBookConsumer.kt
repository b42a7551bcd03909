/*
 * Casts each filter resource to Resource<SearchFilter> and emits it on the view model's
 * errorSubject.
 */
package com.velnolor.app.ui.home.tag

import resource.Resource

/**
 * 赛选结果
 */
class SearchFilterBookConsumer(private val viewModel: TagSearchViewModel) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        viewModel.errorSubject.onNext(resource as Resource<domain.SearchFilter>)
    }
}
