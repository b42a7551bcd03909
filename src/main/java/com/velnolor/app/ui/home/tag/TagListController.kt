/*
 * Turns an accumulated list of Book2 into one TagListItemModel per book, followed by at most one
 * load-more footer. addBooks appends a page and resets the footer flags, while setBooks replaces
 * the list and keeps them. The show* methods set a flag and rebuild, and every setData call
 * triggers buildModels.
 */
package com.velnolor.app.ui.home.tag

import callback.BookClickListener
import com.airbnb.epoxy.TypedEpoxyController
import com.velnolor.app.ui.home.epoxy_models.LoadMoreEndedItemModel
import com.velnolor.app.ui.home.epoxy_models.LoadMoreFailedItemModel
import com.velnolor.app.ui.home.epoxy_models.LoadMoreViewItemModel
import app.model.Book2

class TagListController: TypedEpoxyController<List<Book2>>() {

    companion object {
        const val TAG = "TagListController"
    }

    /**
     * The same list instance is passed to setData on every rebuild.
     */
    private val totalBooks = mutableListOf<Book2>()
    private var bookItemClickedListener: BookClickListener? = null
    var showLoadMore: Boolean = false
    private var showLoadMoreFailed: Boolean = false
    private var showLoadMoreEnded: Boolean = false

    /**
     * Receives a tag's text and the book id when a tag under a book is tapped.
     */
    var mFlItemClick: ((String, String) -> Unit)?=null

    fun addBooks(books: List<Book2>) {
        totalBooks.addAll(books)
        // Clears the footer flags so the appended page rebuilds with no footer.
        resetLoadMoreState()
        setData(totalBooks)
    }

    fun hasBooks(): Boolean {
        return totalBooks.isNotEmpty()
    }

    /**
     * Unlike addBooks, leaves the footer flags as they were.
     */
    fun setBooks(books: List<Book2>) {
        totalBooks.clear()
        totalBooks.addAll(books)
        setData(totalBooks)
    }

    fun setOnBookItemClickedListener(bookItemClickedListener: BookClickListener?) {
        this.bookItemClickedListener = bookItemClickedListener
    }

    override fun buildModels(data: List<Book2>) {
        // Each model id comes from the book id, which keeps a book's model stable across rebuilds.
        data.forEachIndexed { _, book ->
            TagListItemModel()
                .id("bookMoreListItem ${book.id}")
                .book(book)
                .listener { clickedBook ->
                    bookItemClickedListener?.invoke(clickedBook.id.toString(), null, null,null)
                }
                .flItemClick { s, s1 -> mFlItemClick?.invoke(s!!, s1!!) }
                .addTo(this)
        }

        when {
            // Only one footer is built, with ended taking precedence over failed and failed over
            // loading. Example: after showLoadMoreFailed and then showLoadMoreEnded, the ended
            // footer shows.
            showLoadMoreEnded -> {
                LoadMoreEndedItemModel()
                .id("loadMoreEndedItem")
                .addTo(this)
            }
            showLoadMoreFailed -> {
                LoadMoreFailedItemModel()
                    .id("loadMoreFailedItem")
                    .addTo(this)
            }
            showLoadMore -> {
                LoadMoreViewItemModel()
                    .id("loadMoreViewItem")
                    .addTo(this)
            }
        }
    }


    /**
     * Apart from showLoadMore clearing a failed flag, the show* calls never clear each other, so a
     * higher-precedence flag stays until resetLoadMoreState.
     */
    fun showLoadMore() {
        // Clears the failed flag so the loading footer can show, but an ended flag still outranks
        // it.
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
     * Does not rebuild; callers must call setData afterwards, as addBooks does.
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }
}
