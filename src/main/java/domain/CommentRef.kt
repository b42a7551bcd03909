package domain

/**
 * A comment named only by its id, as the server returns a freshly posted one.
 */
data class CommentRef(val commentId: String)
