/*
 * Publishes every user info, then reloads activity operations only when the user id differs from
 * the one last seen.
 */
package com.velnolor.app.ui.mine

import app.model.UserInfo

internal class UserInfoOnNext(private val viewModel: AccountCenterViewModel) : (UserInfo) -> Unit {
  override fun invoke(userInfo: UserInfo) {
    // 记录当前的 userInfo
    viewModel.userInfoSubject.onNext(userInfo)

    // 判断是否是新的 userId
    if (userInfo.userId != viewModel.userId) {
      // Recording the id here makes later emissions for the same user skip the reload.
      viewModel.userId = userInfo.userId
      viewModel.requestActOperation()
    }
  }
}
