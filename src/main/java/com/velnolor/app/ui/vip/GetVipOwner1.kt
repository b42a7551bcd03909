/*
 * Wraps the VIP owner record in a one-item Observable, so ReadyEnvSubscribe can zip it with the
 * other sources.
 */
package com.velnolor.app.ui.vip

import app.model.UserVipOwner
import io.reactivex.Observable
import io.reactivex.ObservableSource

object GetVipOwner1 : (UserVipOwner) -> ObservableSource<UserVipOwner> {
    override fun invoke(it: UserVipOwner) =
        Observable.just(it)
}
