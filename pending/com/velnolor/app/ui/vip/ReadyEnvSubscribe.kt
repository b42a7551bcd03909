/*
 * Loads the VIP page. After a loading toast, it zips the owner's VIP state, the products with
 * store details and the account info into a VipPageData, then reports through the view model's
 * subjects.
 */
package com.velnolor.app.ui.vip

import resource.Resource
import com.elritix.data.UserDataRepository
import com.elritix.data.VipRepository
import channel.PaymentChannel
import io.reactivex.Observable

class ReadyEnvSubscribe(private val viewModel: VipSubsViewModel,
                        private val paymentClient: PaymentChannel) : (Boolean) -> Unit {
    override fun invoke(isReady: Boolean) {

        viewModel.toastSubject.onNext(Resource.loading())

        (viewModel.userRepository as VipRepository).run {
            val o1 = getUserVipOwner().flatMapObservable(
                    GetVipOwner1
            )

            val o2 = getUserVipProductsAll(viewModel.defaultPlatform, true).flatMapObservable(
                    GetVipProducts(viewModel, paymentClient)
            )

            // account information
            val o3 = (viewModel.configRepository as UserDataRepository).getUserInfo().flatMapObservable(
                    RequestUserInfoMapper
            )

            // zip waits for one item from each source. The page goes to dialogSubject as success,
            // then becomes success(1) for toastSubject. Errors reach toastSubject through
            // FetchVipDataDisposable3, and the subscription is kept in disposables.
            Observable.zip(
                    o1, // state
                    o2,
                    o3, // info
                    GetVipPage1(viewModel)
            ).map(
                    GetVipPage2
            ).doOnNext(
                    GetVipPage3(viewModel)
            ).map(
                    FetchVipDataDisposable1
            ).doOnNext(
                    FetchVipDataDisposable2(viewModel)
            ).doOnError(
                    FetchVipDataDisposable3(viewModel)
            ).subscribe()

        }.let { viewModel.disposables.add(it) }
    }

}
