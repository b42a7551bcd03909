/*
 * Pushes the fetched VIP owner record onto the view model's restoreSubject.
 */
package com.velnolor.app.ui.main

import app.model.UserVipOwner

class GetVipOwnerSubscriber(
 private val viewModel: RestoreBillViewModel
) : (UserVipOwner) -> Unit
{
    override fun invoke(userVipOwner: UserVipOwner) {
        viewModel.restoreSubject.onNext(userVipOwner)
    }
}
