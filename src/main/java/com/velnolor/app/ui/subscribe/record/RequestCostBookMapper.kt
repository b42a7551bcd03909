/*
 * Wraps a list of cost books in a success Resource, with no filtering.
 */
package com.velnolor.app.ui.subscribe.record

import app.model.CostBook
import resource.Resource

internal object RequestCostBookMapper : (List<CostBook>) -> Resource<*> {
    override fun invoke(it: List<CostBook>) : Resource<*> {
        return Resource.success(it)
    }
}
