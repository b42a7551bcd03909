/*
 * Error callback that turns a throwable into an error Resource with the resolved code and
 * description, and publishes it on actSubject.
 */
package com.velnolor.app.ui.mine

import resource.Resource
import app.util.ModelMappersKt
internal class SystemWarnOnError(private val viewModel: AccountCenterViewModel) :
  (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    viewModel.actSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(e).code, ModelMappersKt.toResolvedError(e).desc))
}
}
