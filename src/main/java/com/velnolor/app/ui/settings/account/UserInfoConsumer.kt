/*
 * Publishes fetched user info unchanged to the view model's accountsSubject.
 */
package com.velnolor.app.ui.settings.account

import app.model.UserInfo

internal class UserInfoConsumer(private val viewModel: AccountSettingViewModel) :
  (UserInfo) -> Unit {
  override fun invoke(it: UserInfo) {
    viewModel.accountsSubject.onNext(it)
  }
}
