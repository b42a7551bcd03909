package com.velnolor.app.ui.genre

import android.support.v4.media.session.a
import app.util.ModelMappersKt
import resource.Resource

/**
 * Function object mapping a failure to a Resource, so errors and data share one type.
 */
class GenreErrorMapper : (Throwable) -> Resource<*> {
    override fun invoke(e: Throwable): Resource<*> {
        return a.h(e, ModelMappersKt.toResolvedError(e).code)
    }
}
