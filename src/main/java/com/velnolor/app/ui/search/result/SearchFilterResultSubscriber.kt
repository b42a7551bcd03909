/*
 * Pushes each filter Resource onto the view model's errorSubject, including values produced by the
 * stream's error fallback.
 */
package com.velnolor.app.ui.search.result

import domain.SearchFilter
import resource.Resource

internal class SearchFilterResultSubscriber(private val viewModel: SearchViewModel) : (Resource<SearchFilter>) -> Unit {
    override fun invoke(resource: Resource<SearchFilter>) {
        viewModel.errorSubject.onNext(resource)
    }
}
