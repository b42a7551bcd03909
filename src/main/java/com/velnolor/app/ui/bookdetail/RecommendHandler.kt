package com.velnolor.app.ui.bookdetail

import bookset.BookSetEndRecommendList

/**
 * Passes the end recommendation list straight to the epoxy controller, or, when made with the
 * view model, pushes it to userSubject.
 */
internal class RecommendHandler private constructor(
    private val fragment: BookDetailFragment?,
    private val viewModel: BookDetailViewModel?
) : (BookSetEndRecommendList) -> Unit {

    constructor(fragment: BookDetailFragment) : this(fragment, null)

    constructor(viewModel: BookDetailViewModel) : this(null, viewModel)

    override fun invoke(recommend: BookSetEndRecommendList) {
        if (viewModel != null) {
            // Each recommendation list received is pushed unchanged to userSubject.
            viewModel.userSubject.onNext(recommend)
            return
        }
        with(fragment!!) {
            epoxyController.setRecommend(recommend)
        }
    }
}
