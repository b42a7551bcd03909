package com.velnolor.app.ui.bookdetail.topfans

import app.model.BookRewardRanking
import resource.Resource

class TopFansBookRewardOnNext(private val viewModel: TopFansViewModel) : (BookRewardRanking) -> Unit {
    override fun invoke(rankingData: BookRewardRanking) {
        // Empty rankings go through Resource.end(), so u_2.l only ever receives a non-empty list.
        if (rankingData.items.isEmpty()) {
            viewModel.bookRewardSubject.onNext(Resource.end())
        } else {
            viewModel.bookRewardSubject.onNext(Resource.success(rankingData.items))
        }
    }
}

/** The ranking entries, under the name this handler reads. */
private val BookRewardRanking.items: List<app.model.BookReward> get() = list
