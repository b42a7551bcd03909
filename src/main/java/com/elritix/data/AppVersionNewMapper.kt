/*
 * Copies each field of an AppVersionNewModel into AppVersionNew, from content and download URL
 * through versionCode and abTest.
 */
package com.elritix.data

import app.model.AppVersionNew
import com.elritix.data.network.model.AppVersionNewModel

internal object AppVersionNewMapper : (AppVersionNewModel) -> AppVersionNew {
    override fun invoke(appVersionNewModel: AppVersionNewModel): AppVersionNew {
        // Arguments are positional, so changing their order or the constructor's can swap fields
        // of the same type without any error.
        return AppVersionNew(
            appVersionNewModel.content,
            appVersionNewModel.downloadUrl,
            appVersionNewModel.forcedUpdate,
            appVersionNewModel.siteName,
            appVersionNewModel.title,
            appVersionNewModel.updateVersion,
            appVersionNewModel.version,
            appVersionNewModel.versionCode,
            appVersionNewModel.abTest
        )
    }
}
