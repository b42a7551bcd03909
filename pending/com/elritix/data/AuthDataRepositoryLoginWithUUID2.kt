package com.elritix.data

import com.google.android.gms.measurement.internal.n1_2
import com.elritix.data.network.model.AuthModel

internal class AuthDataRepositoryLoginWithUUID2(private val repository: AuthDataRepository) :
    (AuthModel) -> Unit {
    /**
     * Passes 0, shared with the mobile, QQ and mobile registration flows.
     */
    override fun invoke(authModel: AuthModel) = repository.sources.bookShelf.deleteUser(n1_2.F0(authModel, 0))
}
