/*
 * Keeps a running list of books and rebuilds the Epoxy list from it: one row per book, then at
 * most one footer row for loading, failure or end of data. Each public mutator changes the list or
 * the footer flags and then calls setData with the whole list, so buildModels runs again over
 * everything.
 */
package com.velnolor.app.ui.home.discount

import com.airbnb.epoxy.TypedEpoxyController
import com.velnolor.app.ui.home.ItemSensorData
import com.velnolor.app.ui.home.epoxy_models.LoadMoreEndedItemModel
import com.velnolor.app.ui.home.epoxy_models.LoadMoreFailedItemModel
import com.velnolor.app.ui.home.epoxy_models.LoadMoreViewItemModel
import com.velnolor.app.ui.home.more.BookMoreListItemModel
import app.model.Book

class DiscountController : TypedEpoxyController<List<Book>>() {
    private val totalBooks: MutableList<Book> = mutableListOf()
    var showLoadMore = false
    private var showLoadMoreFailed = false
    private var showLoadMoreEnded = false


    private var bookItemClickedListener: ((String, String?, String?, Int?) -> Unit)? = null


    /**
     * Appends a page and clears all three footer flags, so any footer shown while the page loaded
     * disappears with the new rows.
     */
    fun addBooks(books: List<Book>) {
        totalBooks.addAll(books)
        resetLoadMoreState()
        setData(totalBooks)
    }

    fun hasBooks(): Boolean {
        return totalBooks.isNotEmpty()
    }

    /**
     * Replaces the list but leaves the footer flags as they are.
     */
    fun setBooks(books: List<Book>) {
        totalBooks.clear()
        totalBooks.addAll(books)
        setData(totalBooks)
    }

    fun setOnBookItemClickedListener(bookItemClickedListener: ((String, String?, String?, Int?) -> Unit)?) {
        this.bookItemClickedListener = bookItemClickedListener
    }

    fun showLoadMore() {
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

    override fun buildModels(data: List<Book>) {
        for ((position, book) in data.withIndex()) {
            add(BookMoreListItemModel().apply {
                id("bookMoreListItem ${book.id}")
                book(book)
                // The list index fills both position fields, so the third book gets 2 and 2.
                sensorData(ItemSensorData(book.id.toString(), position, position))
                // Only the clicked book's id reaches the listener, as a string; the other three
                // arguments are always null.
                listener { clickedBook ->
                    bookItemClickedListener?.invoke(clickedBook.id.toString(), null, null, null)
                }
            })
        }


        // Ended outranks failed, and failed outranks loading, so with all three flags set only the
        // ended footer is added.
        if (showLoadMoreEnded) {
            add(LoadMoreEndedItemModel().apply {
                id("loadMoreEndedItem")
            })
        } else if (showLoadMoreFailed) {
            add(LoadMoreFailedItemModel().apply {
                id("loadMoreFailedItem")
            })
        } else if (showLoadMore) {
            add(LoadMoreViewItemModel().apply {
                id("loadMoreViewItem")
            })
        }
    }

    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }


    companion object {
        const val TAG = "DiscountController"

    }
}
