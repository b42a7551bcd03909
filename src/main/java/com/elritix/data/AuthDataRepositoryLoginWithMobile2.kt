/*
 * A predicate that returns the isNew flag of the AuthModel's user, unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel

internal object AuthDataRepositoryLoginWithMobile2 : (AuthModel) -> Boolean {
    override fun invoke(it: AuthModel): Boolean {
        return it.user.isNew
    }
}
