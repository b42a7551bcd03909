package nb

// Classes that the first commit names in this package and that live under another name.
/** A row of the book table. */
typealias Book = entity.Book
typealias BookBadge = entity.BookBadge
