package util

import io.reactivex.Single
import repository.BookRepository

/** The books with these ids, fetched and stored without being added to the shelf (the recommend dialog's books). */
fun BookRepository.fetchByIds(bookIds: IntArray): Single<*> = saveBooks(bookIds)
