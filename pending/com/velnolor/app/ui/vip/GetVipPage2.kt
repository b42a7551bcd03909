package com.velnolor.app.ui.vip

import resource.Resource
import com.google.android.gms.measurement.internal.u_2
import vipdata.VipPageData

/**
 * Wraps the assembled page as a Resource before it reaches dialogSubject.
 */
object GetVipPage2 : (VipPageData) -> Resource<VipPageData> {
    override fun invoke(it: VipPageData) =
        u_2.l(it)
}
