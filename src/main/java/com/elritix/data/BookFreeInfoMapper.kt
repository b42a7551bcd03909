package com.elritix.data

import app.model.BookFreeInfo
import com.elritix.data.network.model.BookFreeInfoModel

/**
 * Field-for-field copy; expireTime is passed through without conversion.
 */
object BookFreeInfoMapper : (BookFreeInfoModel) -> BookFreeInfo {
    override fun invoke(it: BookFreeInfoModel) =
        BookFreeInfo(
            bookId = it.bookId,
            freeChapterCount = it.freeChapterCount,
            expireTime = it.expireTime
        )
}
