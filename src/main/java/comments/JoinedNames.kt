package comments

// Classes that the first commit names in this package and that live under another name.
typealias Comment = comment.Comment
