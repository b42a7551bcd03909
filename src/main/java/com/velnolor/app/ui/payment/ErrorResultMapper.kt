/*
 * Turns any throwable into an error Resource carrying the code and description from
 * toResolvedError.
 */
package com.velnolor.app.ui.payment

import resource.Resource
import app.util.ModelMappersKt

object ErrorResultMapper : Function1<Throwable, Resource<Any>> {
  override fun invoke(it: Throwable): Resource<Any> = Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc)
}
