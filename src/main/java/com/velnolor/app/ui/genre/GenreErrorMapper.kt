/*
 * Turns a thrown error into an error Resource, resolving it twice to read its code and its
 * description.
 */
package com.velnolor.app.ui.genre

import app.util.ModelMappersKt
import resource.Resource

object GenreErrorMapper : (Throwable) -> Resource<*> {
    override fun invoke(e: Throwable): Resource<*> {
        return Resource.error(ModelMappersKt.toResolvedError(e).code, ModelMappersKt.toResolvedError(e).desc)
    }
}
