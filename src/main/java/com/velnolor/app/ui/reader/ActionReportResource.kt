/*
 * Wraps a FinishNotice in a success Resource for the map step of ActionReportRequest.
 */
package com.velnolor.app.ui.reader

import app.model.FinishNotice
import resource.Resource

internal object ActionReportResource : (FinishNotice) -> Resource<FinishNotice> {

    override fun invoke(it: FinishNotice): Resource<FinishNotice> = Resource.success(it)
}
