package com.velnolor.app.ui.rewards

import com.google.android.gms.measurement.internal.u_2
import resource.Resource

/**
 * Stateless singleton used as the map step for mission page results.
 */
internal object MissionViewModelRequestMissionPageDisposable2 : Function1<MissionPage, Resource<MissionPage>> {
    override fun invoke(it: MissionPage): Resource<MissionPage> {
        return u_2.l(it)
    }
}
