package com.velnolor.app.ui.home.more

import ca.Resource
import com.google.android.gms.measurement.internal.u_2
import app.model.StoreRecommend

/**
 * Stateless function object, so one shared instance can be passed wherever a
 * StoreRecommend-to-Resource mapper is expected.
 */
object StoreRecommendToResource : (StoreRecommend) -> Resource {
    override fun invoke(it: StoreRecommend) = u_2.l(it)
}
