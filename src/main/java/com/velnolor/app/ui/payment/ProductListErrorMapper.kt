/*
 * Converts a product-list failure into an error Resource item using toResolvedError's code and
 * description.
 */
package com.velnolor.app.ui.payment

import resource.Resource
import app.util.ModelMappersKt

object ProductListErrorMapper : Function1<Throwable, Resource<Any>> {
  override fun invoke(it: Throwable): Resource<Any> = Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc)
}
