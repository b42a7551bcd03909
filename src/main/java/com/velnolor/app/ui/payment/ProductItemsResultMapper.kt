/*
 * Wraps a list of SKU wrappers in a success Resource unchanged.
 */
package com.velnolor.app.ui.payment

import resource.Resource

object ProductItemsResultMapper : Function1<List<SkuWrapper>, Resource<Any>> {
  override fun invoke(it: List<SkuWrapper>): Resource<Any> = Resource.success(it)
}
