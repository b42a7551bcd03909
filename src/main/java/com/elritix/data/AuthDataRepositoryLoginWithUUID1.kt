/*
 * Passes the AuthModel's token and user id, together with needMigration, to
 * AuthDataRepository.loginWithToken and re-emits the same AuthModel as a Single for later steps.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel
import io.reactivex.SingleSource
internal class AuthDataRepositoryLoginWithUUID1(
    private val repository: AuthDataRepository,
    private val needMigration: Int
) : (AuthModel) -> SingleSource<*> {
    override fun invoke(param: AuthModel): SingleSource<*> {
        var authModel = param
        val token = authModel.token
        return AuthDataRepository.loginWithToken(
            repository,
            needMigration,
            token,
            authModel.user.userId
        ).toSingle {
            authModel
        }
    }

    companion object {
        fun unwrapAuthModel(authModel: AuthModel): AuthModel = authModel
    }
}
