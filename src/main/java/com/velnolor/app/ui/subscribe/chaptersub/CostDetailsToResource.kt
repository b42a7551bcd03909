/*
 * Wraps a CostDetail list in a success Resource, for use as a function value when mapping results.
 */
package com.velnolor.app.ui.subscribe.chaptersub

import app.model.CostDetail
import resource.Resource

internal object CostDetailsToResource : Function1<List<CostDetail>, Resource<List<CostDetail>>> {
    override fun invoke(it: List<CostDetail>): Resource<List<CostDetail>> {
        return Resource.success(it)
    }
}
