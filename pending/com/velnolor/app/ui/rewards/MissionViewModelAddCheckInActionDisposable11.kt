package com.velnolor.app.ui.rewards

import com.google.android.gms.measurement.internal.u_2
import com.elritix.domain.model.DialogRecommend
import resource.Resource

/**
 * A stateless singleton, so one instance can serve as the map step for every check-in request.
 */
internal object MissionViewModelAddCheckInActionDisposable11 : Function1<DialogRecommend, Resource<DialogRecommend>> {
    override fun invoke(it: DialogRecommend): Resource<DialogRecommend> {
        return u_2.l(it)
    }
}
