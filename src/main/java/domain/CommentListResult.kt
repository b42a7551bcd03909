package domain

import comment.Comment

/** A book detail page's comments: the featured and the newest; a list the server left out stays null. */
data class CommentListResult(
    val hotComments: List<Comment>?,
    val newComments: List<Comment>?
)
