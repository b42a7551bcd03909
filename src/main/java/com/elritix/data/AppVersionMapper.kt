/*
 * Stateless singleton implementing the function type from AppVersionModel to AppVersion.
 */
package com.elritix.data

import app.model.AppVersion
import com.elritix.data.network.model.AppVersionModel

internal object AppVersionMapper : (AppVersionModel) -> AppVersion {
    override fun invoke(appVersionModel: AppVersionModel): AppVersion {
        return AppVersion()
    }
}
