/*
 * Builds a BindAccountResponse with one BindAccount per bound account, in the same order, copying
 * only each account's nick and site.
 */
package com.elritix.data

import app.model.BindAccount
import app.model.BindAccountResponse
import com.elritix.data.network.model.BindAccountModel

internal object BindAccount2 : Function1<BindAccountModel, BindAccountResponse> {
    override fun invoke(model: BindAccountModel): BindAccountResponse {
        return BindAccountResponse(model.accounts.map { BindAccount(it.nick, it.site) })
    }
}
