/*
 * Turns any Throwable into an error Resource for the home feed, taking its code and description
 * from the resolved error.
 */
package com.velnolor.app.ui.home

import app.model.StoreRecommend
import resource.Resource
import app.util.ModelMappersKt

internal object HomeDataErrorMapper : (Throwable) -> Resource<List<StoreRecommend>> {
    override fun invoke(it: Throwable): Resource<List<StoreRecommend>> {
        return Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc)
    }
}
