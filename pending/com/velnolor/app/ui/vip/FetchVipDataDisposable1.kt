package com.velnolor.app.ui.vip

import resource.Resource
import com.google.android.gms.measurement.internal.u_2

/**
 * Ignores the incoming value; every emission becomes the same Resource built from 1.
 */
object FetchVipDataDisposable1 : (Resource<*>) -> Resource<Int> {
    override fun invoke(it: Resource<*>) =
        u_2.l(1)
}
