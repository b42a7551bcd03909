/*
 * Turns a list of book IDs into a network request through fetchPrizeResult, passing the IDs as an
 * IntArray in the same order.
 */
package com.elritix.data

import com.elritix.data.network.model.BookModel
import io.reactivex.SingleSource
internal class RecommendDataRepositoryInitBookshelf3(private val repository: RecommendDataRepository) :
    (List<Int>) -> SingleSource<List<BookModel>> {
    override fun invoke(it: List<Int>): SingleSource<List<BookModel>> {
        return repository.sources.network.fetchPrizeResult(it.toIntArray())
    }

}
