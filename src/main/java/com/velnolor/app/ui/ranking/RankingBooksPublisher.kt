package com.velnolor.app.ui.ranking

import app.model.RankBook
import resource.Resource
import resource.SuccessState

internal class RankingBooksPublisher(private val viewModel: RankingViewModel, private val limit: Int) :
    Function1<Resource<List<RankBook>>, Unit> {
    override fun invoke(result: Resource<List<RankBook>>) {
        // Every result is forwarded first. With limit 20, a success holding 12 items is followed
        // by a second emission.
        viewModel.bookSubject.onNext(result)
        // A page shorter than the limit means there is nothing more to load
        if (result.status == SuccessState && (result.data?.size ?: 0) < limit) {
            viewModel.bookSubject.onNext(Resource.empty())
        }
    }
}
