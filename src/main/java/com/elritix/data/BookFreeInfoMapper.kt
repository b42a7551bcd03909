/*
 * Copies free-reading info into BookFreeInfo, renaming fields: freeStatus becomes status,
 * remainTime becomes remainingTime, and prompt fills limitTime.
 */
package com.elritix.data

import app.model.BookFreeInfo
import com.elritix.data.network.model.BookFreeInfoModel

object BookFreeInfoMapper : (BookFreeInfoModel) -> BookFreeInfo {
    override fun invoke(it: BookFreeInfoModel) =
        BookFreeInfo(
            status = it.freeStatus,
            endTime = it.endTime,
            remainingTime = it.remainTime,
            limitTime = it.prompt
        )
}
