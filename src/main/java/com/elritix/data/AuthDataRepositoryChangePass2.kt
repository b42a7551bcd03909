/*
 * A predicate that ignores its AuthModel and always returns true.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel

internal object AuthDataRepositoryChangePass2 : (AuthModel) -> Boolean {
    override fun invoke(it: AuthModel): Boolean {
        return true
    }
}
