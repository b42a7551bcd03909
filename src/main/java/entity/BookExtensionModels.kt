package entity

/**
 * A new library record of a book the user has no record of yet: only the auto-subscribe flag is
 * known; the other columns take the values of an empty record.
 */
fun BookExtensionModel2(bookId: Int, autoSubscribe: Boolean, userId: Int): BookExtensionModel2 =
    BookExtensionModel2(bookId, 0, 0, 0, null, 0L, false, autoSubscribe, 0L, 0, userId, null, null, 0)
