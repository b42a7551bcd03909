/*
 * Pushes a response's accounts straight to refreshSubject, with none of the empty-list fallback
 * BindAccountListConsumer applies.
 */
package com.velnolor.app.ui.settings.account

import app.model.BindAccountResponse

internal class BindAccountsConsumer(private val viewModel: AccountSettingViewModel) :
    (BindAccountResponse) -> Unit {
  override fun invoke(it: BindAccountResponse) {
    viewModel.refreshSubject.onNext(it.accounts)
  }
}
