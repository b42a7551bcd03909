package app.model

import comment.Comment

/** One page of a book's comments and the book's total comment count. */
data class CommentPage(val comments: List<Comment>, val total: Int)
