package nb

// Classes that this package's callers name here and that live under another name.
/** A row of the book table. */
typealias Book = entity.Book
typealias BookBadge = entity.BookBadge
