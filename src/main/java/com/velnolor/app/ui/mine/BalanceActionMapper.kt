/*
 * Maps each incoming Int to a Completable that fetches user info from the repository and drops the
 * value, so subscribers only see completion or failure.
 */
package com.velnolor.app.ui.mine

import com.elritix.data.UserDataRepository
import io.reactivex.Completable

internal class BalanceActionMapper(private val viewModel: AccountCenterViewModel) :
  (Int) -> Completable {
  override fun invoke(it: Int): Completable {
    return (viewModel.userRepository as UserDataRepository).userInfo.ignoreElement()
  }
}
