/*
 * Predicate that lets a value through only when the current user id is above zero, whatever the
 * Int itself is.
 */
package com.velnolor.app.ui.mine

import group.deny.velnolor.injection.AppInjection

internal class BalanceActionFilter(private val viewModel: AccountCenterViewModel) :
  (Int) -> Boolean {
  override fun invoke(it: Int): Boolean {
    return AppInjection.currentUserId() > 0
  }
}
