/*
 * Builds an Epoxy list of genre book rows, followed by at most one load-more footer. Books are
 * kept in totalBooks, which setBooks replaces and addBooks extends. Every change passes that same
 * list back to setData, so buildModels runs again. The footer flags are checked in the order
 * ended, failed, then loading, so an earlier true flag hides the later ones.
 */
package com.velnolor.app.ui.genre.more

import callback.BookClickListener
import com.airbnb.epoxy.TypedEpoxyController
import com.velnolor.app.ui.home.epoxy_models.LoadMoreEndedItemModel_
import com.velnolor.app.ui.home.epoxy_models.LoadMoreFailedItemModel_
import com.velnolor.app.ui.home.epoxy_models.LoadMoreViewItemModel_
import app.model.Book2

/**
 * 显示分类书籍的 [TypedEpoxyController].
 */
class GenreMoreController : TypedEpoxyController<List<Book2>>() {
    private val totalBooks = mutableListOf<Book2>()
    private var bookItemClickedListener: BookClickListener? = null
    var mFlItemClick: ((columnCollectId: String, columnTitle: String) -> Unit)? = null
    private var showLoadMoreEnded: Boolean = false
    private var showLoadMoreFailed: Boolean = false
    var showLoadMore: Boolean = false

    /**
     * 设置用于显示的书籍.
     */
    fun setBooks(books: List<Book2>) {
        totalBooks.clear()
        totalBooks.addAll(books)
        this.setData(totalBooks)
    }

    fun hasBooks(): Boolean {
        return totalBooks.isNotEmpty()
    }

    /**
     * Appending also clears every footer flag, so no footer shows until a show method is called
     * again.
     */
    fun addBooks(books: List<Book2>) {
        totalBooks.addAll(books)
        resetLoadMoreState()
        setData(totalBooks)
    }

    fun setOnBookItemClickedListener(listener: BookClickListener?) {
        bookItemClickedListener = listener
    }

    override fun buildModels(data: List<Book2>) {
        data.forEach { book ->
            add(
                BookGenreListItemModel()
                .id("bookGenreListItem ${book.id}")
                .book(book)
                .listener {
                    // Only the book id, as a string, is passed; the other three arguments are
                    // null.
                    bookItemClickedListener?.invoke(
                        it.id.toString(),
                        null,null,null)
                }
                .flItemClick { columnCollectId, columnTitle -> mFlItemClick?.invoke(columnCollectId!!, columnTitle!!) }
            )
        }
        when {
            showLoadMoreEnded -> add(LoadMoreEndedItemModel_().id("loadMoreEndedItem"))
            showLoadMoreFailed -> add(LoadMoreFailedItemModel_().id("loadMoreFailedItem"))
            showLoadMore -> add(LoadMoreViewItemModel_().id("loadMoreViewItem"))
        }
    }

    /**
     * Clears the failed flag but not the ended flag, so if ended is already set, the ended footer
     * still wins.
     */
    fun showLoadMore() {
        showLoadMoreFailed = false
        showLoadMore = true
        setData(totalBooks)
    }

    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        setData(totalBooks)
    }


    /**
     * Leaves showLoadMore as it is; the failed footer still shows because it is checked before
     * loading.
     */
    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        setData(totalBooks)
    }

    /**
     * Does not call setData, so the change appears only on the next rebuild.
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    companion object {
        const val TAG = "GenreMoreController"
    }
}
