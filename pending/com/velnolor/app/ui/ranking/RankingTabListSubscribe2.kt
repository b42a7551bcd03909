package com.velnolor.app.ui.ranking

import android.support.v4.media.session.a
import app.util.ModelMappersKt
import com.elritix.domain.model.RankingTab
import resource.Resource

internal object RankingTabListSubscribe2 : Function1<Throwable, Resource<List<RankingTab>>> {
    /**
     * Maps any Throwable to a Resource, so a failure can be emitted as a value.
     */
    override fun invoke(e: Throwable): Resource<List<RankingTab>> {
        return a.h(e, ModelMappersKt.toResolvedError(e).code)
    }
}
