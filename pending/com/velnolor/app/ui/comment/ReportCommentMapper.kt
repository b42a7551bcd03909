package com.velnolor.app.ui.comment

import app.model.ComplaintChapter
import com.google.android.gms.measurement.internal.u_2
import resource.Resource

/**
 * Stateless, so one shared instance serves every report.
 */
object ReportCommentMapper : (ComplaintChapter) -> Resource<*> {
    override fun invoke(complaint: ComplaintChapter): Resource<*> = u_2.l(complaint)
}
