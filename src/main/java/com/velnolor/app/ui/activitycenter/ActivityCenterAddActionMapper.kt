/*
 * Builds the request for one activity-center page from a next-page token. The token goes to the
 * view model's repository, and the result is mapped to a Resource. Any error becomes an error
 * Resource, so the returned Single does not fail. ActivityPageResourceMapper separates pages with
 * items from empty ones.
 */
package com.velnolor.app.ui.activitycenter

import io.reactivex.Single
import model.ActivityPage
import io.reactivex.SingleSource
import resource.Resource
import app.util.ModelMappersKt

internal class ActivityCenterAddActionMapper(
        private val viewModel: ActivityCenterViewModel
) : (String) -> SingleSource<*> {
    override fun invoke(next: String): SingleSource<*> {
        val request = viewModel.repository.requestActOperationAll(next)
        val mapped = request.map(ActivityCenterLoadMoreListener(ActivityPageResourceMapper, 0))
        return mapped.onErrorReturn(ActivityCenterErrorMapper())
    }

    companion object {
        @JvmStatic
        fun mapPage(function: (Any?) -> Any?, o: Any?): Resource<*> {
            // The function's result is cast, so a result that is not a Resource throws
            // ClassCastException here.
            return function(o) as Resource<*>
        }

        @JvmStatic
        fun errorToResource(e: Throwable): Resource<*> {
            // toResolvedError is called twice on the same throwable, once for the code and once
            // for the description.
            return Resource.error(ModelMappersKt.toResolvedError(e).code, ModelMappersKt.toResolvedError(e).desc)
        }
    }

}

internal object ActivityPageResourceMapper : (ActivityPage) -> Resource<*> {
    override fun invoke(it: ActivityPage): Resource<*> {
        // A page with an empty list never reaches u_2.l. It is reported through Resource.empty() instead.
        return if (it.list.isEmpty()) Resource.empty() else Resource.success(it)
    }
}
