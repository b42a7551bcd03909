/*
 * Copies the timestamp, message, read flag and finishIds of a reading report into a FinishNotice,
 * with no conversion of any field.
 */
package com.elritix.data

import app.model.FinishNotice
import com.elritix.data.network.model.ReadingReportModel

object ReadingReportMapper : (ReadingReportModel) -> FinishNotice {

    override fun invoke(it: ReadingReportModel): FinishNotice {
        return FinishNotice(
            it.timestamp,
            it.message,
            it.isRead,
            it.finishIds
        )
    }
}
