/*
 * Sends a possibly null account list to refreshSubject, substituting an empty list so subscribers
 * never receive null.
 */
package com.velnolor.app.ui.settings.account

import app.model.BindAccount

internal class BindAccountListConsumer(private val viewModel: AccountSettingViewModel) :
    (List<BindAccount>?) -> Unit {
  override fun invoke(list: List<BindAccount>?) {
    viewModel.refreshSubject.onNext(list ?: emptyList<BindAccount>())
  }
}
