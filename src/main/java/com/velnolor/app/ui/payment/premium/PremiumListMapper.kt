/*
 * Wraps a fetched premium list as a Resource: the empty state when the list has no items,
 * otherwise a success carrying it.
 */
package com.velnolor.app.ui.payment.premium

import app.model.PremiumDetail
import resource.Resource

internal object PremiumListMapper : (List<PremiumDetail>) -> Resource<List<PremiumDetail>> {

    override operator fun invoke(source: List<PremiumDetail>): Resource<List<PremiumDetail>> {
        return if (source.isEmpty()) Resource.empty()
        else Resource.success(source)
    }
}
