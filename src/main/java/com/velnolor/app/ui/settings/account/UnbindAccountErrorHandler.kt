/*
 * Turns an unbind failure into an error Resource with the resolved error's code and description,
 * delivered to unbind observers.
 */
package com.velnolor.app.ui.settings.account

import resource.Resource
import app.util.ModelMappersKt

internal class UnbindAccountErrorHandler(private val viewModel: AccountSettingViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Reports the failure on the unbind result subject.
        viewModel.unbindSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
    }
}
