package domain

// Classes that this package's callers name here and that live under another name.
typealias Book = app.model.Book
typealias Comment = comment.Comment
