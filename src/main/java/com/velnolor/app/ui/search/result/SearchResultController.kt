/*
 * Builds the search result list from an accumulated list of books plus at most one footer showing
 * paging state. addBooks appends a page and clears the footer flags, setBooks replaces the list,
 * and each show method sets one flag; all of them then pass the whole list to setData to rebuild.
 * Book taps go to the BookClickListener with the book id and list index, and inner item clicks go
 * to mFlItemClick.
 */
package com.velnolor.app.ui.search.result

import com.airbnb.epoxy.TypedEpoxyController
import com.velnolor.app.ui.home.epoxy_models.LoadMoreEndedItemModel
import com.velnolor.app.ui.home.epoxy_models.LoadMoreFailedItemModel
import com.velnolor.app.ui.home.epoxy_models.LoadMoreViewItemModel
import callback.BookClickListener
import app.model.Book2

class SearchResultController : TypedEpoxyController<List<Book2>>() {
    /**
     * Receives the two strings a result item reports from its inner click; while unset, those
     * clicks do nothing.
     */
    var mFlItemClick: ((String, String) -> Unit)? = null
    /**
     * Holds every loaded page, and setData always receives this same list.
     */
    private val totalBooks = mutableListOf<Book2>()
    var showLoadMore = false
    private var showLoadMoreFailed = false
    private var showLoadMoreEnded = false
    private var bookItemClickedListener: BookClickListener? = null

    fun addBooks(books: List<Book2>) {
        totalBooks.addAll(books)
        // A new page clears the ended, failed and loading flags, so no footer shows until a show
        // method is called again.
        resetLoadMoreState()
        setData(totalBooks)
    }

    fun hasBooks(): Boolean = totalBooks.isNotEmpty()

    /**
     * Replaces the books but leaves the footer flags as they are.
     */
    fun setBooks(books: List<Book2>) {
        totalBooks.clear()
        totalBooks.addAll(books)
        setData(totalBooks)
    }

    fun setOnBookItemClickedListener(bookItemClickedListener: BookClickListener?) {
        this.bookItemClickedListener = bookItemClickedListener
    }

    fun showLoadMore() {
        // Clears the failed flag; the ended flag is kept and takes precedence.
        showLoadMoreFailed = false
        showLoadMore = true
        setData(totalBooks)
    }

    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        setData(totalBooks)
    }

    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        setData(totalBooks)
    }

    /**
     * Each model id is built from the book's id, and realPos is the book's index in the whole
     * accumulated list.
     */
    override fun buildModels(data: List<Book2>) {
        data.mapIndexed { index, book ->
            SearchResultItemModel()
                .id("searchResultItem ${book.id}")
                .book(book)
                .realPos(index)
                .listener { clickedBook, position ->
                    bookItemClickedListener?.let { listener ->
                        listener.invoke(clickedBook.id.toString(), null, null, position)
                    }
                }
                .clickListener { tagName, chapterNo ->
                    mFlItemClick?.invoke(tagName!!,chapterNo!!)
                }
        }.forEach { this.add(it) }

        // At most one footer is added: ended wins over failed, and failed over loading.
        if (showLoadMoreEnded) {
            LoadMoreEndedItemModel()
                .id("loadMoreEndedItem")
                .addTo(this)
        } else if (showLoadMoreFailed) {
            LoadMoreFailedItemModel()
                .id("loadMoreFailedItem")
                .addTo(this)
        } else if (showLoadMore) {
            LoadMoreViewItemModel()
                .id("loadMoreViewItem")
                .addTo(this)
        }
    }

    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    companion object {

        const val TAG = "SearchResultController"
    }
}
