/*
 * Success callback that forwards each operation result unchanged into the view model's
 * vipProductSubject.
 */
package com.velnolor.app.ui.mine

import app.model.ActOperationResult

internal class ActOperationOnNext(private val viewModel: AccountCenterViewModel) :
  (ActOperationResult) -> Unit {
  override fun invoke(it: ActOperationResult) {
    viewModel.vipProductSubject.onNext(it)
  }
}
