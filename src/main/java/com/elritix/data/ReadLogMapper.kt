/*
 * Maps a read-log network model to ReadLog, passing five fields positionally.
 */
package com.elritix.data

import app.model.ReadLog
import com.elritix.data.network.model.ReadLogModel

internal object ReadLogMapper : (ReadLogModel) -> ReadLog {
    /**
     * The arguments are positional, so their order must match the ReadLog constructor.
     */
    override fun invoke(model: ReadLogModel): ReadLog = ReadLog(
        model.bookId,
        model.chapterId,
        model.chapterTitle,
        model.position,
        model.readTime
    )
}
