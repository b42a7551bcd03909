/*
 * Pushes each received UserInfo into the view model's userSubject unchanged.
 */
package com.velnolor.app.ui.rewards

import app.model.UserInfo

class MissionViewModelAddUserActionDisposable1(
    private val viewModel: MissionViewModel,
) : Function1<UserInfo, Unit> {
    override fun invoke(userInfo: UserInfo) {
        viewModel.userSubject.onNext(userInfo)
    }
}
