/*
 * Turns any throwable into an error Resource typed as a list of StoreRecommend. The code and
 * description come from toResolvedError.
 */
package com.velnolor.app.ui.exclusive

import app.util.ModelMappersKt
import app.model.StoreRecommend
import resource.Resource

object RequestHomeDataErrorMapper : (Throwable) -> Resource<List<StoreRecommend>> {
    override fun invoke(it: Throwable): Resource<List<StoreRecommend>> = Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc)
}
