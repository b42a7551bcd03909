/*
 * Routes a click on a recommended book by type: 0 for ChapterDownloadManageFragment, 1 for
 * CheckInSuccessDialog, anything else for SearchResultFragment. Each branch casts fragment and
 * data to its host's types, reads the clicked Book and passes its id with a source tag to
 * EmailPageConfig.launch. The first two branches also track the click, while the search branch
 * instead registers the recommended books for the detail pager under the fragment's
 * recommendCursor.
 */
package com.velnolor.app.ui.download.manage

import android.view.View
import androidx.fragment.app.Fragment
import app.model.Book
import app.model.BookDetailViewPagerInfo
import app.model.RecommendBook2
import app.model.Recommend
import app.model.StoreRecommend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.velnolor.app.ui.bookdetail.BookDetailCallbackRegistry
import com.velnolor.app.ui.login.email.EmailPageConfig
import com.velnolor.app.ui.reader.ReaderActivity
import com.velnolor.app.ui.rewards.dialog.CheckInSuccessDialog
import com.velnolor.app.ui.search.result.SearchEmptyRecommendAdapter
import com.velnolor.app.ui.search.result.SearchResultFragment
import group.deny.app.analytics.SensorsAnalytics as AnalyticsEvents

class ManageRecommendClickListener(
    val fragment: Fragment,
    val data: Any,
    val type: Int
) : OnItemClickListener() {

    /**
     * A fragment or data of the wrong class for the given type makes these casts throw
     * ClassCastException.
     */
    override fun onSimpleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The Book comes from the fragment's empty-state adapter rather than the clicked adapter,
        // and the tracked id is the Recommend id.
        if (type == 0) {
            val fragment = this.fragment as ChapterDownloadManageFragment
            val context = fragment.requireContext()
            val chapterNavigator = ChapterDownloadManageFragment.navigator
            val defaultValue = ReaderActivity.DEFAULT_VALUE
            val book =
                (fragment.emptyAdapter.value as DownloadListEmptyRecommendAdapter)
                    .data[position] as Book

            EmailPageConfig.launch(
                context,
                book.bookId,
                0,
                "download_list",
                null,
                20
            )
            AnalyticsEvents.trackItemClickWithDefaults(
                position,
                position,
                (this.data as Recommend).id.toString(),
                "download_list",
                book.bookId.toString(),
                464
            )
            return
        }
        // Here the clicked adapter supplies the Book, and StoreRecommend.posId is the tracked id.
        if (type == 1) {
            val item = adapter.data[position] as Book

            val defaultValue = ReaderActivity.DEFAULT_VALUE
            val context = (this.fragment as CheckInSuccessDialog).requireContext()
            EmailPageConfig.launch(
                context,
                item.bookId,
                0,
                "checkin_popup ",
                null,
                20
            )
            AnalyticsEvents.trackItemClickWithDefaults(
                position,
                position,
                (data as StoreRecommend).posId.toString(),
                "checkin_popup ",
                item.bookId.toString(),
                464
            )
            return
        }
        val fragment = this.fragment as SearchResultFragment
        val book = (fragment.emptyAdapter as SearchEmptyRecommendAdapter).data[position] as Book
        val bookIdText = book.bookId.toString()
        // Every book in the Recommend payload, not just the clicked one, becomes a RecommendBook2,
        // and a null cover yields an empty url.
        val recommendBooks = (data as Recommend).data as List<Book>
        val books = ArrayList<RecommendBook2>(recommendBooks.size)
        for (recommendBook in recommendBooks) {
            books.add(
                RecommendBook2(
                    recommendBook.cover?.url ?: "",
                    recommendBook.bookId,
                    recommendBook.bookName,
                    20
                )
            )
        }
        val viewPagerInfo = BookDetailViewPagerInfo(bookIdText, books)
        val callbacks = BookDetailCallbackRegistry.callbacks
        // The pager info, keyed by the fragment's recommendCursor, carries the clicked id as text
        // plus the whole converted list.
        BookDetailCallbackRegistry.register(fragment.recommendCursor, viewPagerInfo)
        val context = fragment.requireContext()
        // Unlike the other branches, this one records no analytics event.
        EmailPageConfig.launch(context, book.bookId, 0, "search", null, 20)
    }
}
