package entity

/** A row of the comment cache's comment_like table: the comment id and whether the user likes it. */
data class CommentLikeEntity(
    @JvmField val id: Int,
    @JvmField val like: Boolean
)
