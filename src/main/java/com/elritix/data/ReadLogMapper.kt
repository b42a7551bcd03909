package com.elritix.data

import app.model.ReadLog
import com.elritix.data.network.model.ReadLogModel

/**
 * Renames chapterTitle to chapterName and position to chapterProgress, copying the values
 * unchanged.
 */
internal object ReadLogMapper : (ReadLogModel) -> ReadLog {
    override fun invoke(model: ReadLogModel): ReadLog = ReadLog(
        bookId = model.bookId,
        chapterId = model.chapterId,
        chapterName = model.chapterTitle,
        chapterProgress = model.position,
        lastReadTime = model.readTime
    )
}
