/*
 * Wraps the built VIP page in a success Resource before it is published.
 */
package com.velnolor.app.ui.vip

import resource.Resource
import vipdata.VipPageData

object GetVipPage2 : (VipPageData) -> Resource<VipPageData> {
    override fun invoke(it: VipPageData) =
        Resource.success(it)
}
