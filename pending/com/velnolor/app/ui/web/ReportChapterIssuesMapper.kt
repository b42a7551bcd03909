package com.velnolor.app.ui.web

import com.google.android.gms.measurement.internal.u_2
import data.Resource
import app.model.Message2

/**
 * A stateless singleton that can be passed wherever a (Message2) -> Resource is expected.
 */
object ReportChapterIssuesMapper : (Message2) -> Resource {

    override fun invoke(message: Message2): Resource {
        return u_2.l(message)
    }
}
