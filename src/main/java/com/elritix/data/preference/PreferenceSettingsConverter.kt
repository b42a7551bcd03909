/*
 * Wraps the model's own toPreferenceSettings conversion in a function object, so it can be passed
 * wherever a mapper is expected.
 */
package com.elritix.data.preference

import com.elritix.data.preference.network.model.PreferenceSettingsModel
import preference.PreferenceSettings

internal object PreferenceSettingsConverter : Function1<PreferenceSettingsModel, PreferenceSettings> {
    override fun invoke(model: PreferenceSettingsModel): PreferenceSettings {
        return model.toPreferenceSettings()
    }
}
