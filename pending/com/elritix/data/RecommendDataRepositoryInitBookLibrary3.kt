package com.elritix.data

import com.elritix.data.network.model.BookModel
import nd.a0_2

internal class RecommendDataRepositoryInitBookLibrary3(private val repository: RecommendDataRepository) :
    (List<Int>) -> a0_2<List<BookModel>> {
    override fun invoke(it: List<Int>): a0_2<List<BookModel>> {
        // Passes the IDs through h0_2.K to fetchPrizeResult and returns its stream.
        return repository.sources.network.fetchPrizeResult(it.toIntArray())
    }

}
