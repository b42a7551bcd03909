package bookset

import app.model.BookCover2

/** One book of a book set as the purchase page shows it, with its whole-book price and discount. */
data class BookSetDetail(
    val bookAddonIcon: String,
    val bookCover: BookCover2?,
    val bookId: Int,
    val bookName: String,
    val bookScore: Int,
    val bookStatus: Int,
    val bookTags: String,
    val bookWords: Int,
    val className: String,
    val discount: String,
    val discountRelief: String,
    val discountText: String,
    val sectionId: Int,
    val subclassName: String,
    val totalPv: String,
    val userId: Int,
    val vipBookLabel: Int,
    val volumeNumber: Int,
    val wholeOriginalPrice: Int,
    val wholePrice: Int
)
