package com.velnolor.app.ui.subscribe.record

import com.google.android.gms.measurement.internal.u_2
import app.model.CostBook
import state.Resource

/**
 * Turns a page of CostBook items into a Resource. The fragment treats an empty list as the end of
 * data or the empty state.
 */
internal object RequestCostBookMapper : (List<CostBook>) -> Resource {
    override fun invoke(it: List<CostBook>) : Resource {
        return u_2.l(it)
    }
}
