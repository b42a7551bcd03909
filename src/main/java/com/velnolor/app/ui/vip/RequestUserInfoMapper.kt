/*
 * Wraps the account info in a one-item Observable, so it can join the zip in ReadyEnvSubscribe.
 */
package com.velnolor.app.ui.vip

import app.model.UserInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource

object RequestUserInfoMapper : (UserInfo) -> ObservableSource<UserInfo> {
    override fun invoke(it: UserInfo) =
            Observable.just(it)
}
