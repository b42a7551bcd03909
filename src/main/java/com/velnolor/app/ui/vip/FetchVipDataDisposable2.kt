/*
 * Sends the fetch outcome Resource to the view model's toastSubject for display.
 */
package com.velnolor.app.ui.vip

import resource.Resource

class FetchVipDataDisposable2(private val viewModel: VipSubsViewModel) : (Resource<Int>) -> Unit {
    override fun invoke(result: Resource<Int>) {
        viewModel.toastSubject.onNext(result)
    }

}
