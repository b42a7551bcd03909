/*
 * Ignores the Boolean, marks the Google Play billing handler ready and, when the cache size is
 * positive, fetches the VIP owner for GetVipOwnerSubscriber.
 */
package com.velnolor.app.ui.main

import com.elritix.data.VipRepository
import group.deny.velnolor.injection.AppInjection
import group.deny.platform_google.payment.GooglePlayPayment
import payment.PaymentClient as PaymentChannel

class RestoreBillsSubscriber(
 private val client: PaymentChannel,
 private val viewModel: RestoreBillViewModel
) : (Boolean) -> Unit
{
    override fun invoke(success: Boolean) {
        (client as GooglePlayPayment).billingHandler.readyState = true
        if (AppInjection.getCacheSize() > 0) {
            // The subscription is kept in the view model's disposables rather than left untracked.
            viewModel.disposables.add(
                ((viewModel.useCase as VipRepository).getUserVipOwner()).doOnSuccess(Function1Adapter(12, GetVipOwnerSubscriber(viewModel)))
                    .subscribe()
            )
        }
    }
}
