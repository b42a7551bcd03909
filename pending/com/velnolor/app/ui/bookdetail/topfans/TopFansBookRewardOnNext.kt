package com.velnolor.app.ui.bookdetail.topfans

import app.model.BookRewardRanking
import com.google.android.gms.measurement.internal.u_2

class TopFansBookRewardOnNext(private val viewModel: TopFansViewModel) : (BookRewardRanking) -> Unit {
    override fun invoke(rankingData: BookRewardRanking) {
        // Empty rankings go through u_2.g(), so u_2.l only ever receives a non-empty list.
        if (rankingData.items.isEmpty()) {
            viewModel.bookRewardSubject.onNext(u_2.g())
        } else {
            viewModel.bookRewardSubject.onNext(u_2.l(rankingData.items))
        }
    }
}
