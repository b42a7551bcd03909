package com.velnolor.app.ui.bookdetail

import bookset.BookSetEndRecommendList

/**
 * Passes the end recommendation list straight to the epoxy controller.
 */
internal class RecommendHandler(private val fragment: BookDetailFragment) : (BookSetEndRecommendList) -> Unit {
    override fun invoke(recommend: BookSetEndRecommendList) {
        with(fragment) {
            epoxyController.setRecommend(recommend)
        }
    }
}
