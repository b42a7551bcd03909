/*
 * Turns a StoreRecommend into a success Resource as is, exactly as FirstDiscountPageMapper does.
 */
package com.velnolor.app.ui.home.discount

import resource.Resource
import app.model.StoreRecommend

object MoreDiscountListMapper:Function1<StoreRecommend, Resource<StoreRecommend>>{
    override fun invoke(it: StoreRecommend): Resource<StoreRecommend> {
        return Resource.success(it)
    }
}
