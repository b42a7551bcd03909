/*
 * Error callback for a preference save, publishing an error Resource with the code and description
 * resolved from the throwable.
 */
package com.velnolor.app.ui.preference

import resource.Resource
import app.util.ModelMappersKt

//个性化阅读选择
class PreferenceViewModelSavePreferenceDisposable2(
    private val viewModel: PreferenceViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.subject.onNext(Resource.error(ModelMappersKt.toResolvedError(e).code, ModelMappersKt.toResolvedError(e).desc))
    }
}
