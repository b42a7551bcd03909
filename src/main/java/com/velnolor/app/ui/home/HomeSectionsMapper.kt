/*
 * Replaces the contents of the view model's recommendBooks with a new list of sections and wraps
 * that same list in a success Resource.
 */
package com.velnolor.app.ui.home

import app.model.StoreRecommend
import resource.Resource

internal class HomeSectionsMapper(
    private val viewModel: HomeViewModel
) : (List<StoreRecommend>) -> Resource<List<StoreRecommend>> {
    override fun invoke(it: List<StoreRecommend>): Resource<List<StoreRecommend>> {
        val h = it
        val weights = viewModel.recommendBooks
        // Cleared before refilling so sections from an earlier load are not kept alongside the new
        // ones.
        weights.clear()
        // Cache the books of each section's first rank title and select that title
        val ws = h
            .map { value ->
                if (value.rankTitleList.isNotEmpty()) {
                    viewModel.bookCache.put(value.rankTitleList[0].id, value.books)
                    value.rankTitleList[0].selected = true
                }
                value
            }
        weights.addAll(ws)
        return Resource.success(viewModel.recommendBooks)
    }
}
