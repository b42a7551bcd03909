package com.velnolor.app.ui.settings.account

import android.support.v4.media.session.a
import app.util.ModelMappersKt

/**
 * Error callback for the bind request; failures go to bindSubject.
 */
internal class BindAccountErrorHandler(private val viewModel: AccountSettingViewModel) :
  (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    // Reports the failure on the bind result subject.
    a.B(it, ModelMappersKt.toResolvedError(it).code, viewModel.bindSubject)
  }
}
