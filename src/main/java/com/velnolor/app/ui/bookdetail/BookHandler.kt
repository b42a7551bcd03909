/*
 * Applies a loaded book to the detail screen: it logs a view event, stores the book on the
 * fragment, seeds the top-book pager when needed, and then shows the content and passes the book
 * to the controller.
 */
package com.velnolor.app.ui.bookdetail

import group.deny.app.analytics.SensorsAnalytics
import app.model.Book
import app.model.BookDetailViewPagerInfo
import app.model.RecommendBook2

class BookHandler(private val receiver: BookDetailFragment):Function1<Book, Unit>{
    override fun invoke(book: Book) {
        SensorsAnalytics.trackViewBookDetails(receiver.sourcePage, receiver.bookId, book.status.toString(), false)
        receiver.run {
            bookDetail = book
            // Without a recommendation or rank context, the book itself is shown as the top book.
            if (recommendId==0&&rankType.isBlank()){
                // A missing cover URL becomes an empty string.
                val list = listOf(RecommendBook2(book.cover?.url?:"",book.id,book.author,20))
                controller.setTopBooks(BookDetailViewPagerInfo(bookId,list))
            }
            mStateHelper.showContent()
            controller.setBook(book)
        }
    }
}
