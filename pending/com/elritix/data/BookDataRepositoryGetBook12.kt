package com.elritix.data

import entity.Book
import io.reactivex.Single as FeedListSingle
import io.reactivex.Single as PrizeResult

/**
 * Error fallback that serves the book already known when there is one, otherwise passes the
 * original error on.
 */
internal class BookDataRepositoryGetBook12(private val book: Book?) :
        (Throwable) -> PrizeResult<Book> {
        override fun invoke(error: Throwable): PrizeResult<Book> {
            return if (book != null) {
                FeedListSingle.just(book)
            } else {
                FeedListSingle.error(error)
            }
        }
    }
