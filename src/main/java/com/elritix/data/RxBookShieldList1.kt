/*
 * Reads the cached shielded chapter ids for one book, keeping only entries that are Int.
 */
package com.elritix.data

internal class RxBookShieldList1(private val repository: UserDataRepository, private val bookId: Int) :
    Function0<List<Int>> {
    override fun invoke(): List<Int> {
        return repository.source.cache.getShieldChapters(bookId).filterIsInstance<Int>()
    }
}
