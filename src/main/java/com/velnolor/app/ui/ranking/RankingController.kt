/*
 * Builds the Epoxy list for one ranking: a row per book, then at most one load-more footer, or a
 * single empty row instead of both. Each flag setter records its state and calls setData with the
 * last rankId and rankings, so buildModels reruns with the same data. resetLoadMoreState only
 * clears the footer flags and waits for the next setData to take effect. Clicks and visibility
 * changes are passed to optional listener lambdas; unset listeners drop them.
 */
package com.velnolor.app.ui.ranking

import com.airbnb.epoxy.Typed2EpoxyController
import com.velnolor.app.ui.home.epoxy_models.LoadMoreEndedItemModel
import com.velnolor.app.ui.home.epoxy_models.LoadMoreFailedItemModel
import com.velnolor.app.ui.home.epoxy_models.LoadMoreViewItemModel
import com.velnolor.app.ui.ranking.epoxy_models.RankingBookItemModel
import com.velnolor.app.ui.ranking.epoxy_models.RankingEmptyItemModel
import listener.BannerVisibleListener
import listener.BookClickListener
import app.model.RankBook

class RankingController : Typed2EpoxyController<Int, List<RankBook>>() {

    companion object {
        const val TAG = "RankingNewController"
    }

    /**
     * Receives a click type, the clicked item or text, an optional category and an optional
     * duration.
     */
    var epoxyOnItemClickListener: ((Int, Any?, String?, Int?) -> Unit)? = null

    var bookItemVisibleChangeListener: BannerVisibleListener<RankBook, Boolean, Int>? = null

    var rankId: Int = 0

    var rankings: List<RankBook>? = null

    private var showLoadMore: Boolean = false

    private var showLoadMoreFailed: Boolean = false

    private var showLoadMoreEnded: Boolean = false

    var showEmpty: Boolean = false

    var errorState: Boolean = false


    private fun onItemClicked(type: Int, any: Any? = null, category: String? = null, duration: Int? = null) {
        epoxyOnItemClickListener?.invoke(type, any, category, duration)
    }

    private fun onItemVisibleChangeListener(book: RankBook, visible: Boolean, position: Int) {
        bookItemVisibleChangeListener?.invoke(book, visible, position)
    }

    /**
     * Stores the arguments so the flag methods can rebuild later with the same data.
     */
    override fun buildModels(rankId: Int, rankings: List<RankBook>) {
        this.rankId = rankId
        this.rankings = rankings
        if (!showEmpty) {
            rankings.forEachIndexed { index, book ->
                RankingBookItemModel().apply {
                    // The id combines bookId and rankId, so the same book in two rankings gets
                    // distinct ids.
                    id("bookRankingNewItem ${book.bookId} $rankId")
                    book(book)
                    index(index)
                    onItemClick { item, duration -> onItemClicked(1, item, null, duration) }
                    onTitleClick { text -> onItemClicked(26, text) }
                    // The callback values are force-unwrapped, so null book, visibility or
                    // position throws.
                    onItemVisibleChange { item, visible, position ->
                        onItemVisibleChangeListener(item!!, visible!!, position!!)
                    }
                }.addTo(this)
            }

            // A footer appears only under a non-empty list, and only one: ended beats failed,
            // which beats loading.
            if (rankings.isNotEmpty()) {
                if (showLoadMoreEnded) {
                    LoadMoreEndedItemModel().id("loadMoreEndedItem").addTo(this)
                } else if (showLoadMoreFailed) {
                    LoadMoreFailedItemModel().id("loadMoreFailedItem").addTo(this)
                } else if (showLoadMore) {
                    LoadMoreViewItemModel().id("loadMoreViewItem").addTo(this)
                }
            }
        } else {
            // showEmpty replaces every book row and footer with this one item.
            RankingEmptyItemModel().apply {
                applyDefaults()
            }.addTo(this)
        }
    }

    fun showLoadMore() {
        showLoadMore = true
        setData(rankId, rankings)
    }

    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        // Rebuilds only for a non-empty list, since buildModels would not show the footer
        // otherwise.
        if (rankings?.isNotEmpty() == true) {
            setData(rankId, rankings)
        }
    }

    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        setData(rankId, rankings)
    }

    fun setErrorState() {
        errorState = true
        setData(rankId, rankings)
    }

    /**
     * Rows are not rebuilt here; the cleared flags apply on the next setData.
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreFailed = false
        showLoadMoreEnded = false
    }
}
