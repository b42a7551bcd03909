/*
 * Copies the new-book check result field by field into NewBookInfo, including the exact and fuzzy
 * vote and reward counts. It does not apply the time-limit test that IsNewBookMapper adds.
 */
package com.elritix.data

import app.model.NewBookInfo
import com.elritix.data.network.model.CheckNewBookModel

object NewBookInfoMapper : (CheckNewBookModel) -> NewBookInfo {
    override fun invoke(it: CheckNewBookModel): NewBookInfo {
        return NewBookInfo(
            it.isNewBook,
            it.newBookLimitTime,
            it.voteNumber,
            it.fuzzyVoteNumber,
            it.rewardNum,
            it.fuzzyRewardNum,
            it.bookMonthTicket
        )
    }
}
