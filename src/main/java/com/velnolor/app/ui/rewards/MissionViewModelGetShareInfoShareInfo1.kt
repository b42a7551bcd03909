/*
 * On a successful share-info load, emits Resource.success with that info into loadingSubject.
 */
package com.velnolor.app.ui.rewards

import resource.Resource
import app.model.ShareInfo

internal class MissionViewModelGetShareInfoShareInfo1(
    private val viewModel: MissionViewModel,
) : Function1<ShareInfo, Unit> {
    override fun invoke(shareInfo: ShareInfo) {
        viewModel.loadingSubject.onNext(Resource.success(shareInfo))
    }
}
