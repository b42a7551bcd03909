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
