/*
 * Publishes the VIP page Resource on the view model's dialogSubject for its observers.
 */
package com.velnolor.app.ui.vip

import resource.Resource
import vipdata.VipPageData

class GetVipPage3(private val viewModel: VipSubsViewModel) : (Resource<VipPageData>) -> Unit {
    override fun invoke(result: Resource<VipPageData>) {
        viewModel.dialogSubject.onNext(result)
    }

}
