package com.velnolor.app.ui.activitycenter

import io.reactivex.internal.operators.completable.j_2
import io.reactivex.internal.operators.single.g_2
import model.ActivityPage
import nd.a0_2
import resource.Resource
import app.util.ModelMappersKt

internal class ActivityCenterAddActionMapper(
        private val viewModel: ActivityCenterViewModel
) : (String) -> a0_2 {
    /**
     * Loads the page for cursor next. ActivityPageResourceMapper converts it, and
     * ActivityCenterErrorMapper takes failures.
     */
    override fun invoke(next: String): a0_2 {
        val request = viewModel.repository.requestActOperationAll(next)
        val mapped = g_2(request, ActivityCenterLoadMoreListener(ActivityPageResourceMapper, 0), 2)
        return j_2(mapped, 1, ActivityCenterErrorMapper(), null)
    }

    companion object {
        @JvmStatic
        fun mapPage(function: (Any?) -> Any?, o: Any?): Resource<*> {
            // A null or non-Resource result from function throws here.
            return function(o) as Resource<*>
        }

        @JvmStatic
        fun errorToResource(e: Throwable): Resource<*> {
            return android.support.v4.media.session.a.h(e, ModelMappersKt.toResolvedError(e).code)
        }
    }

}

internal object ActivityPageResourceMapper : (ActivityPage) -> Resource<*> {
    override fun invoke(it: ActivityPage): Resource<*> {
        // A page with an empty list never reaches u_2.l. It is reported through Resource.end() instead.
        return if (it.list.isEmpty()) Resource.end() else Resource.success(it)
    }
}
