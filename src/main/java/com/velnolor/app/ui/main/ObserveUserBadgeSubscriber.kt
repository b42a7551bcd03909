/*
 * Builds a Completable that fetches the user badge, forwards it through UserBadgeForwarder and
 * then discards the value; any error is swallowed, so the Completable simply completes.
 */
package com.velnolor.app.ui.main

import com.elritix.data.UserDataRepository
import io.reactivex.Completable

class ObserveUserBadgeSubscriber(
 private val viewModel: MainViewModel
) : (Unit) -> Completable
{
    override fun invoke(unit: Unit): Completable {
        // 获取用户徽章并推送给 ViewModel
        return ((viewModel.userSource as UserDataRepository).getUserBadgeV3()).doOnSuccess(Function1Adapter(0, UserBadgeForwarder(viewModel)))
            .ignoreElement().onErrorComplete()
    }
}
