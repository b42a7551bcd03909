/*
 * Wraps a StoreRecommend unchanged in a success Resource, with no checks on its contents.
 */
package com.velnolor.app.ui.home.discount

import resource.Resource
import app.model.StoreRecommend

object FirstDiscountPageMapper:Function1<StoreRecommend, Resource<StoreRecommend>>{
    override fun invoke(it: StoreRecommend): Resource<StoreRecommend> {
        return Resource.success(it)
    }
}
