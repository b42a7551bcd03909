/*
 * Maps a fetched AppVersionNew into a successful Resource holding that version.
 */
package com.velnolor.app.ui.settings

import resource.Resource
import app.model.AppVersionNew

internal object RequestUpdateMapper : Function1<AppVersionNew, Resource<*>> {
    override fun invoke(version: AppVersionNew): Resource<*> {
        return Resource.success(version)
    }
}
