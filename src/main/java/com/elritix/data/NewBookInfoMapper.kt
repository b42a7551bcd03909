package com.elritix.data

import app.model.NewBookInfo
import com.elritix.data.network.model.CheckNewBookModel

object NewBookInfoMapper : (CheckNewBookModel) -> NewBookInfo {
    override fun invoke(it: CheckNewBookModel): NewBookInfo {
        // The raw flag and limit are passed through without the expiry check that IsNewBookMapper
        // applies.
        return NewBookInfo(
            isNewBook = it.isNewBook,
            newBookLimitTime = it.newBookLimitTime,
            voteNumber = it.voteNumber,
            fuzzyVoteNumber = it.fuzzyVoteNumber,
            rewardNum = it.rewardNum,
            fuzzyRewardNum = it.fuzzyRewardNum,
            bookMonthTicket = it.bookMonthTicket
        )
    }
}
