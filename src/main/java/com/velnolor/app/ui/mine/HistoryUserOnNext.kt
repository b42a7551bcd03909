/*
 * Success callback that pushes each received user-info list, empty or not, unchanged into
 * historySubject.
 */
package com.velnolor.app.ui.mine

import app.model.UserInfo

internal class HistoryUserOnNext(private val viewModel: AccountCenterViewModel) :
  (List<UserInfo>) -> Unit {

  override fun invoke(list: List<UserInfo>) {
    viewModel.historySubject.onNext(list)
  }
}
