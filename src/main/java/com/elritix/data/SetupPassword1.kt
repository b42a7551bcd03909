/*
 * After a password is set, saves the returned auth data as the logged-in user, converted with
 * toUser(0).
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel

internal class SetupPassword1(private val repository: UserDataRepository) :
    Function1<AuthModel, Unit> {
    override fun invoke(model: AuthModel) {

        repository.source.database.saveLoggedInUser(model.toUser(0))
    }
}
