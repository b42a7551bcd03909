package com.velnolor.app.ui.home.discount

import com.google.android.gms.measurement.internal.u_2
import app.model.StoreRecommend
import result.Resource

/**
 * Turns each loaded StoreRecommend into a Resource for the next-page stream.
 */
object RequestMoreDiscountListSubscribe1:Function1<StoreRecommend, Resource<StoreRecommend, *>>{
    override fun invoke(it: StoreRecommend): Resource<StoreRecommend, Nothing> {
        return u_2.l(it)
    }
}
