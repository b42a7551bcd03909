package domain

/**
 * The answer to a posted comment: the server's code and message, and the new comment when one was
 * made.
 */
data class PostCommentResult(
    val code: Int,
    val desc: String,
    val data: CommentRef?
)
