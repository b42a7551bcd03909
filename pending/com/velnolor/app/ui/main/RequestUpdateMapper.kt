package com.velnolor.app.ui.main

import com.google.android.gms.measurement.internal.u_2
import app.model.AppVersionNew
import resource.Resource

object RequestUpdateMapper : (AppVersionNew) -> Resource<AppVersionNew> {
    /**
     * Wraps every version, one to one, in a Resource; nothing is filtered.
     */
    override fun invoke(appVersionNew: AppVersionNew): Resource<AppVersionNew> {
        return u_2.l(appVersionNew)
    }
}
