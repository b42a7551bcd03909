/*
 * Timer callback that sets the section at index to State.ERROR in place, then passes the mapped
 * list to updateRecommend.
 */
package com.velnolor.app.ui.exclusive

import com.elritix.domain.model.State

internal class RefreshRecommendRetry(private val viewModel: ExclusiveViewModel, private val index: Int) : (Long) -> Unit {

    override fun invoke(it: Long) {
        viewModel.updateRecommend(viewModel.recommendList.mapIndexed { i, storeRecommend ->
            if (i == index) storeRecommend.apply { state = State.ERROR } else storeRecommend
        })
    }
}
