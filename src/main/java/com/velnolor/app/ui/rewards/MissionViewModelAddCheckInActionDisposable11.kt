/*
 * Wraps a check-in result in Resource.success unchanged, for the map step of the check-in request
 * chain.
 */
package com.velnolor.app.ui.rewards

import com.elritix.domain.model.DialogRecommend
import resource.Resource

internal object MissionViewModelAddCheckInActionDisposable11 : Function1<DialogRecommend, Resource<DialogRecommend>> {
    override fun invoke(it: DialogRecommend): Resource<DialogRecommend> {
        return Resource.success(it)
    }
}
