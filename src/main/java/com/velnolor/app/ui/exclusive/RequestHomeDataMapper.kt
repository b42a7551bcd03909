/*
 * Replaces recommendList with the fetched sections and returns them as success. For each section
 * that has rank titles, its first title is selected and its books are cached under that title's
 * id.
 */
package com.velnolor.app.ui.exclusive

import app.model.StoreRecommend
import resource.Resource

internal class RequestHomeDataMapper(private val viewModel: ExclusiveViewModel) : (List<StoreRecommend>) -> Resource<List<StoreRecommend>> {
    override fun invoke(it: List<StoreRecommend>): Resource<List<StoreRecommend>> {
        // Clearing first keeps indexes in recommendList aligned with the new response.
        viewModel.recommendList.clear()
        viewModel.recommendList.addAll(it.map { storeRecommend ->
            if (storeRecommend.rankTitleList.isNotEmpty()) {
                viewModel.sectionCache[storeRecommend.rankTitleList[0].id] = storeRecommend.books
                storeRecommend.rankTitleList[0].selected = true
            }
            storeRecommend
        })
        return Resource.success(it)
    }
}
