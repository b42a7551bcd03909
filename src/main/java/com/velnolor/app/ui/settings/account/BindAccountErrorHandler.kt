/*
 * Turns a bind failure into an error Resource carrying the resolved error's code and description,
 * and emits it so bind observers see the failure.
 */
package com.velnolor.app.ui.settings.account

import resource.Resource
import app.util.ModelMappersKt

internal class BindAccountErrorHandler(private val viewModel: AccountSettingViewModel) :
  (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    // Reports the failure on the bind result subject.
    viewModel.bindSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
  }
}
