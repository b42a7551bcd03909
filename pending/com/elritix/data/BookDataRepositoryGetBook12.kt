package com.elritix.data

import entity.Book
import io.reactivex.Single
import rx.PrizeResult

/**
 * Error fallback that serves the book already known when there is one, otherwise passes the
 * original error on.
 */
internal class BookDataRepositoryGetBook12(private val book: Book?) :
        (Throwable) -> PrizeResult<Book> {
        override fun invoke(error: Throwable): PrizeResult<Book> {
            return if (book != null) {
                Single.just(book)
            } else {
                Single.error(error)
            }
        }
    }
