/*
 * Maps a StoreRecommend to a success Resource carrying it unchanged.
 */
package com.velnolor.app.ui.home.more

import resource.Resource
import app.model.StoreRecommend

object StoreRecommendToResource : (StoreRecommend) -> Resource<*> {
    override fun invoke(it: StoreRecommend) = Resource.success(it)
}
