/*
 * Wraps every SearchFilter in Resource.success, matching the Resource type of the filter stream's
 * error fallback.
 */
package com.velnolor.app.ui.search.result

import domain.SearchFilter
import resource.Resource

internal object SearchFilterMapper : (SearchFilter) -> Resource<SearchFilter> {
    override fun invoke(searchFilter: SearchFilter): Resource<SearchFilter> {
        return Resource.success(searchFilter)
    }
}
