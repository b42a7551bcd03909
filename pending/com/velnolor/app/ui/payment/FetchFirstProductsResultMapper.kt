package com.velnolor.app.ui.payment

import com.google.android.gms.measurement.internal.u_2
import common.Resource

/**
 * Passes the whole list, empty or not, into a single Resource.
 */
object FetchFirstProductsResultMapper : Function1<List<SkuWrapper>, Resource<Any>> {
  override fun invoke(it: List<SkuWrapper>): Resource<Any> = u_2.l(it)
}
