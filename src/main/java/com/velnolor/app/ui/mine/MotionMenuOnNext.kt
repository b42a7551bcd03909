/*
 * Success callback that pushes each received menu list unchanged into the view model's
 * actOperationSubject.
 */
package com.velnolor.app.ui.mine

import app.model.MotionMenu

internal class MotionMenuOnNext(private val viewModel: AccountCenterViewModel) :
  (List<MotionMenu>) -> Unit {
  override fun invoke(list: List<MotionMenu>) {
    viewModel.actOperationSubject.onNext(list)
  }
}
