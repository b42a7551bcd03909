/*
 * Writes the section, system notification and follow update of a settings model into the
 * repository, keyed by the user id fixed at construction.
 */
package com.elritix.data.preference

import com.elritix.data.preference.network.model.PreferenceSettingsModel

internal class PreferenceSettingUpdater(
    private val repository: PreferenceDataRepository,
    private val userId: String
) : Function1<PreferenceSettingsModel, Unit> {
    override fun invoke(model: PreferenceSettingsModel) {
        repository.updatePreferenceSetting(
            maleSection = model.maleSection,
            systemNotification = model.systemNotification,
            followUpdate = model.followUpdate,
            userId = userId
        )
    }
}
