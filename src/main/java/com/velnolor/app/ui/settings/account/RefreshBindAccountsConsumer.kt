/*
 * Routes a refreshed account Resource by the bind flag: binding forwards it whole to bindSubject,
 * while unbinding stores its data and then emits an empty-string success.
 */
package com.velnolor.app.ui.settings.account

import resource.Resource
import app.model.BindAccount

internal class RefreshBindAccountsConsumer(private val bind: Boolean, private val viewModel: AccountSettingViewModel) :
  (Resource<List<BindAccount>>) -> Unit {
  override fun invoke(it: Resource<List<BindAccount>>) {
    if (bind) {
      viewModel.bindSubject.onNext(it)
    } else {
      // Stored before the emit, so unbindSubject observers already read the new list.
      viewModel.bindAccounts = it.data
      viewModel.unbindSubject.onNext(Resource.success(""))
    }
  }
}
