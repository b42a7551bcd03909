package com.velnolor.app.ui.bookdetail

import app.model.Message2
import app.state.ResultState

/**
 * A stateless singleton, so one instance serves every chapter issue response.
 */
internal object ChapterIssueMapper : (Message2) -> ResultState {
    override fun invoke(p1: Message2): ResultState {
        return com.google.android.gms.measurement.internal.u_2.l(p1)
    }
}
