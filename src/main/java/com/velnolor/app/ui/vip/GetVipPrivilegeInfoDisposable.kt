/*
 * Callback that pushes each VipPrivilegeInfo it receives onto the view model's privilegeSubject.
 */
package com.velnolor.app.ui.vip

import app.model.VipPrivilegeInfo

internal class GetVipPrivilegeInfoDisposable(private val viewModel: VipPrivilegeInfoViewModel) : (VipPrivilegeInfo) -> Unit {
    override fun invoke(it: VipPrivilegeInfo) {
        viewModel.privilegeSubject.onNext(it)
    }
}
