package domain

// Classes that the first commit names in this package and that live under another name.
typealias Book = app.model.Book
typealias Comment = comment.Comment
