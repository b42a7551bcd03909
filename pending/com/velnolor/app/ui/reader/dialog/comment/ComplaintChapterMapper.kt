package com.velnolor.app.ui.reader.dialog.comment

import ca.Resource
import com.google.android.gms.measurement.internal.u_2
import app.model.ComplaintChapter

/**
 * Wraps a complaint result unchanged; it holds no state, so one instance serves all calls.
 */
object ComplaintChapterMapper : (ComplaintChapter) -> Resource {
    override fun invoke(result: ComplaintChapter): Resource = u_2.l(result)
}
