/*
 * Maps a loaded Book to a request for the end recommend list, and RecommendHandler sees that list
 * before it goes downstream.
 */
package com.velnolor.app.ui.bookdetail

import io.reactivex.Single
import app.model.Book
import bookset.BookSetEndRecommendList

class ObserverBookRecommendMapper(private val viewModel: BookDetailViewModel) : (Book) -> Single<BookSetEndRecommendList> {

    /**
     * The list is fetched by viewModel.bookId, not by any field of book, so that id must already
     * be set.
     */
    override fun invoke(book: Book): Single<BookSetEndRecommendList> {
        //获取推荐
        return viewModel.bookSetRepository.getBookEndRecommendList(viewModel.bookId)
                .doOnSuccess(RecommendHandler(viewModel))
    }
}
