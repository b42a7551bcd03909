package com.velnolor.app.ui.preference

import android.support.v4.media.session.a
import app.util.ModelMappersKt

//个性化阅读选择
class PreferenceViewModelSavePreferenceDisposable2(
    private val viewModel: PreferenceViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Error counterpart of Disposable1. It passes the throwable and the same subject on.
        a.B(e, ModelMappersKt.toResolvedError(e).code, viewModel.subject)
    }
}
