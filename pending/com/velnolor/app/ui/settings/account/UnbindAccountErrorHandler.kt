package com.velnolor.app.ui.settings.account

import android.support.v4.media.session.a
import app.util.ModelMappersKt

/**
 * Counterpart of BindAccountErrorHandler; failures go to unbindSubject instead of bindSubject.
 */
internal class UnbindAccountErrorHandler(private val viewModel: AccountSettingViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Reports the failure on the unbind result subject.
        a.B(it, ModelMappersKt.toResolvedError(it).code, viewModel.unbindSubject)
    }
}
