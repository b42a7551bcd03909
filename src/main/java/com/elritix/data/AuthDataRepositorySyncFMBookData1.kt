/*
 * Ignores the incoming MessageModel and writes false to the holder under a per-user key, e.g.
 * userId 42 gives "save_user_migrationData_FM:42".
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel

internal class AuthDataRepositorySyncFMBookData1(
    private val repository: AuthDataRepository,
    private val userId: Int
) : (MessageModel) -> Unit {
    override fun invoke(param: MessageModel) {
        repository.sources.holder.putBoolean("save_user_migrationData_FM:$userId", false)
    }
}
