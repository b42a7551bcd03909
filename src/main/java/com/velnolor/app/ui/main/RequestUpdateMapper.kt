/*
 * Wraps each fetched app version in a success Resource; no other state comes from here.
 */
package com.velnolor.app.ui.main

import app.model.AppVersionNew
import resource.Resource

object RequestUpdateMapper : (AppVersionNew) -> Resource<AppVersionNew> {
    override fun invoke(appVersionNew: AppVersionNew): Resource<AppVersionNew> {
        return Resource.success(appVersionNew)
    }
}
