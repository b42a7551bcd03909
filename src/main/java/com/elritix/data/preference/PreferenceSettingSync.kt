/*
 * Reconciles preference settings from the server with the copy cached under user id "0", saves the
 * result through the repository and emits the settings with any filled-in values. A failed save is
 * replaced by a placeholder Message2, so the returned source still emits the adjusted settings
 * instead of an error.
 */
package com.elritix.data.preference

import com.elritix.data.preference.network.model.PreferenceSettingsModel
import app.model.Message2
import io.reactivex.SingleSource

internal class PreferenceSettingSync(
    private val repository: PreferenceDataRepository,
    private val systemNotification: String,
    private val userId: String
) :
    Function1<PreferenceSettingsModel, SingleSource<*>> {
    override fun invoke(data: PreferenceSettingsModel): SingleSource<*> {
        // The cache is read once, before either branch, so the fallback and the emitted copy use
        // the same snapshot; it may be null.
        val cacheData = repository.getPreferenceSetting("0")
        val maleSection = data.maleSection
        val followUpdate = data.followUpdate
        return if (maleSection.isEmpty() || followUpdate.isEmpty()) {
            // Missing values fall back to the cached section and to "1" for follow updates
            val sex = if (maleSection.isEmpty()) cacheData?.maleSection.orEmpty() else maleSection
            val follow = if (followUpdate.isEmpty()) "1" else followUpdate
            repository.savePreferenceSetting(
                maleSection = sex,
                systemNotification = systemNotification,
                followUpdate = follow,
                userId = userId
            )
                .onErrorReturnItem(Message2(0, "", "", 0))
                .map {
                    // Repeats the fallback above so the emitted copy matches what was sent. For
                    // example, an empty followUpdate becomes "1" in both places.
                    val sexOut =
                        if (data.maleSection.isEmpty()) cacheData?.maleSection.orEmpty() else data.maleSection
                    val followOut =
                        if (data.followUpdate.isEmpty()) "1" else data.followUpdate
                    data.copy(
                        maleSection = sexOut,
                        systemNotification = this@PreferenceSettingSync.systemNotification,
                        followUpdate = followOut
                    )
                }
        } else {
            // When both values are present, the cached entry takes the server section only if its
            // own section is empty; a null cache skips this step.
            if (cacheData?.maleSection?.isEmpty() == true) {
                repository.updatePreferenceSetting(maleSection, null, null, "0")
            }

            // Only the system notification is sent here; the section and the follow update go as
            // null.
            repository.savePreferenceSetting(
                maleSection = null,
                systemNotification = systemNotification,
                followUpdate = null,
                userId = userId
            )
                .onErrorReturnItem(Message2(0, "", "", 0))
                .map {
                    data.copy(
                        systemNotification = this@PreferenceSettingSync.systemNotification
                    )
                }
        }
    }
}
