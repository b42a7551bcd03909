package com.elritix.data

import app.holder.TypedHolder
import app.model.UserVipRecharge
import com.elritix.data.network.model.BookExtensionModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.ChapterDetailModel
import entity.VipRecharge

// Members and constructors under the names and parameter names that the data layer's Kotlin
// callbacks call them by (Kotlin allows named arguments only for Kotlin functions).

/** The Java model's constructor under its parameter names. */
internal fun BookAndExtensionModel(book: BookModel, extension: BookExtensionModel) =
    com.elritix.data.network.model.BookAndExtensionModel(book, extension)

/** putString under its parameter names. */
fun TypedHolder.putString(key: String, value: String) = putString(key, value)

/** Caches one chapter of the book, under the name the unlock handler calls. */
fun TypedHolder.saveChapter(bookId: Int, chapter: ChapterDetailModel) = saveChapterDetail(bookId, chapter)

/**
 * A server plan as the VIP page shows it (as the VIP page's ready subscriber maps it): its period
 * follows its length in days, 6 week, 2 month, 4 year; the period counts months ("12" for a year).
 */
fun VipRecharge.toUserVipRecharge(): UserVipRecharge {
    val days = effectiveDays
    val periodType = if (days >= 365) 4 else if (days >= 28) 2 else 6
    val period = if (days >= 365) "12" else if (days >= 28) (days / 30).coerceAtLeast(1).toString() else (days / 30).toString()
    return UserVipRecharge(
        id, title, period, "subs", periodType, price, originPrice, isFirstMonth, firstMonthPrice,
        saveMoney, badgeColor, currency, coin, premium, isOpen
    )
}

/** The same-author reply's total and link under the names the same-author mapper reads. */
val com.elritix.data.search.network.model.SameAuthorBooksModel.booksTotal: Int
    get() = total

val com.elritix.data.search.network.model.SameAuthorBooksModel.appLink: String
    get() = link

/** The Java model's constructor for a Kotlin list of books (it stores an ArrayList). */
internal fun SameAuthorBooks(author: app.model.Author?, books: List<app.model.Book>, booksTotal: Int, appLink: String) =
    app.model.SameAuthorBooks(author, ArrayList(books), booksTotal, appLink)
