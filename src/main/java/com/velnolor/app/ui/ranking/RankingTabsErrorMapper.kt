/*
 * Converts a Throwable into an error Resource carrying the code and description that
 * ModelMappersKt.toResolvedError resolves for it.
 */
package com.velnolor.app.ui.ranking

import app.util.ModelMappersKt
import com.elritix.domain.model.RankingTab
import resource.Resource

internal object RankingTabsErrorMapper : Function1<Throwable, Resource<List<RankingTab>>> {
    override fun invoke(e: Throwable): Resource<List<RankingTab>> {
        return Resource.error(ModelMappersKt.toResolvedError(e).code, ModelMappersKt.toResolvedError(e).desc)
    }
}
