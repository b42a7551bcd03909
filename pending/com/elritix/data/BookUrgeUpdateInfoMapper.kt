/*
 * Copies the book id and urge count from the network model into the domain BookUrgeUpdateInfo.
 */
package com.elritix.data

import model.BookUrgeUpdateInfo
import com.elritix.data.network.model.BookUrgeUpdateInfoModel

object BookUrgeUpdateInfoMapper : (BookUrgeUpdateInfoModel) -> BookUrgeUpdateInfo {
    override fun invoke(it: BookUrgeUpdateInfoModel) =
        BookUrgeUpdateInfo(
            bookId = it.bookId,
            urgeCount = it.urgeCount
        )
}
