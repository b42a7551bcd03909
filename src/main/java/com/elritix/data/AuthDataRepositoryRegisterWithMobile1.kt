/*
 * Converts the AuthModel with toUser(0) and saves the result as the logged-in user in the
 * repository's bookShelf.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel

internal class AuthDataRepositoryRegisterWithMobile1(private val repository: AuthDataRepository) :
    (AuthModel) -> Unit {
    override fun invoke(authModel: AuthModel) = repository.sources.bookShelf.saveLoggedInUser(authModel.toUser(0))
}
