package com.velnolor.app.ui.reader

import com.google.android.gms.measurement.internal.u_2
import app.model.FinishNotice
import util.Resource

/**
 * Maps a report result to the Resource that u_2.l returns for it.
 */
internal object ActionReportResource : (FinishNotice) -> Resource<FinishNotice> {

    override fun invoke(it: FinishNotice): Resource<FinishNotice> = u_2.l(it)
}
