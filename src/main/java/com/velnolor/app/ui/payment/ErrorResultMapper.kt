package com.velnolor.app.ui.payment

import android.support.v4.media.session.a
import resource.Resource
import app.util.ModelMappersKt

/**
 * Converts a failure into a Resource for the first-channel product stream.
 */
object ErrorResultMapper : Function1<Throwable, Resource<Any>> {
  override fun invoke(it: Throwable): Resource<Any> = a.h(it, ModelMappersKt.toResolvedError(it).code)
}
