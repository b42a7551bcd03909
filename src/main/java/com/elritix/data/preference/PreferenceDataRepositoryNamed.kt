package com.elritix.data.preference

/**
 * The repository's updatePreferenceSetting under its parameters' names, for the Kotlin callers
 * that name them (a null value leaves that setting as stored).
 */
fun PreferenceDataRepository.updatePreferenceSetting(
    maleSection: String?,
    systemNotification: String?,
    followUpdate: String?,
    userId: String
) = updatePreferenceSetting(maleSection, systemNotification, followUpdate, userId)

/**
 * The repository's savePreferenceSetting under its parameters' names, for the Kotlin callers that
 * name them (a null section or follow-update value is not sent).
 */
fun PreferenceDataRepository.savePreferenceSetting(
    maleSection: String?,
    systemNotification: String,
    followUpdate: String?,
    userId: String
) = savePreferenceSetting(maleSection, systemNotification, followUpdate, userId)

/** The settings with the named values replaced (a data class copy of the Java model). */
fun com.elritix.data.preference.network.model.PreferenceSettingsModel.copy(
    maleSection: String = this.maleSection,
    systemNotification: String = this.systemNotification,
    followUpdate: String = this.followUpdate,
    alreadySync: String = this.alreadySync
) = com.elritix.data.preference.network.model.PreferenceSettingsModel(maleSection, systemNotification, followUpdate, alreadySync)
