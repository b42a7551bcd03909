/*
 * Turns a recommend page into a success Resource, or into an empty Resource when its items list is
 * empty.
 */
package com.velnolor.app.ui.exclusive

import com.elritix.domain.model.RecommendPage
import resource.Resource

object RecommendRequestMapper : (RecommendPage) -> Resource<RecommendPage> {
    override fun invoke(it: RecommendPage): Resource<RecommendPage> {
        return if (it.items.isEmpty()) Resource.empty() else Resource.success(it)
    }
}
