package com.velnolor.app.ui.bookdetail

import recommend.BookSetEndRecommendList

class RecommendHandler(private val viewModel: BookDetailViewModel) : (BookSetEndRecommendList) -> Unit {

    override fun invoke(bookSetEndRecommendList: BookSetEndRecommendList) {
        // Each recommendation list received is pushed unchanged to userSubject.
        viewModel.userSubject.onNext(bookSetEndRecommendList)
    }
}
