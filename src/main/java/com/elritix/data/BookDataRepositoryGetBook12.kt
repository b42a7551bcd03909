/*
 * Error fallback for a Single of Book. When a non-null book was supplied, the error is swallowed
 * and that book is emitted; when the book is null, the original error is raised again.
 */
package com.elritix.data

import entity.Book
import io.reactivex.Single
import io.reactivex.SingleSource

internal class BookDataRepositoryGetBook12(private val book: Book?) :
        (Throwable) -> SingleSource<Book> {
        override fun invoke(error: Throwable): SingleSource<Book> {
            return if (book != null) {
                Single.just(book)
            } else {
                Single.error(error)
            }
        }
    }
