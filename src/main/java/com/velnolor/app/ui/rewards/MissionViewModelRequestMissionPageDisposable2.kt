/*
 * Wraps a loaded MissionPage in Resource.success unchanged, for the mission page request chain.
 */
package com.velnolor.app.ui.rewards

import resource.Resource

internal object MissionViewModelRequestMissionPageDisposable2 : Function1<MissionPage, Resource<MissionPage>> {
    override fun invoke(it: MissionPage): Resource<MissionPage> {
        return Resource.success(it)
    }
}
