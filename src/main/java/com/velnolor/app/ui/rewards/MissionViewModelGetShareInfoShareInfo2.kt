/*
 * On a share-info load failure, emits Resource.error into loadingSubject built from the resolved
 * error's code and description.
 */
package com.velnolor.app.ui.rewards

import resource.Resource
import app.util.ModelMappersKt

internal class MissionViewModelGetShareInfoShareInfo2(
    private val viewModel: MissionViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        val loadingSubject = viewModel.loadingSubject
        // The error is resolved twice, once per field.
        loadingSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(e).code, ModelMappersKt.toResolvedError(e).desc))
    }
}
