/*
 * Callback that, once a save reply arrives, writes the four preference values it was built with
 * into the repository; the reply itself is ignored.
 */
package com.elritix.data.preference

import com.elritix.common.network.model.MessageModel

internal class PreferenceSaveNotifier(
    private val repository: PreferenceDataRepository,
    private val maleSection: String,
    private val systemNotification: String,
    private val followUpdate: String,
    private val userId: String
) : Function1<MessageModel, Unit> {
    override fun invoke(message: MessageModel) {
        repository.updatePreferenceSetting(maleSection, systemNotification, followUpdate, userId)
    }
}
