/*
 * Emits each extra-recommendations Resource it receives on the view model's recommend subject.
 */
package com.velnolor.app.ui.home

import app.model.Book
import resource.Resource

internal class MoreRecommendsPublisher(
    private val viewModel: HomeViewModel
) : (Resource<List<Book>>) -> Unit {
    override fun invoke(result: Resource<List<Book>>) {
        viewModel.recommendSubject.onNext(result)
    }
}
