/*
 * Acts as a one-argument function that converts a comment-complaint response to ComplaintChapter
 * through mapComplaintChapter, with no cache side effects.
 */
package com.elritix.data

import com.elritix.data.network.model.ComplaintChapterModel
import app.model.ComplaintChapter
import app.util.ModelMappersKt.mapComplaintChapter

internal object BookReportDataRepositoryReportComment1 : Function1<ComplaintChapterModel, ComplaintChapter> {
    override fun invoke(it: ComplaintChapterModel): ComplaintChapter {
        return mapComplaintChapter(it)
    }
}
