package comment

/**
 * One comment on a book or a chapter, with its replies. voteState 1 means the current user likes
 * it; likeCount, voteState and isVoting change in place while a like request runs. The screens
 * name some fields differently: a "vote" on a comment is a like (isVoted/voteCount), likeNum is
 * likeCount, userName is nickname, time/createTime are createdAt (seconds), top is topStatus.
 */
data class Comment(
    @JvmField val id: Int = 0,
    @JvmField val userId: Int = 0,
    @JvmField val nickname: String = "",
    @JvmField val avatar: String = "",
    @JvmField val content: String = "",
    @JvmField var likeCount: Int = 0,
    @JvmField var voteState: Int = 0,
    @JvmField val createdAt: Long = 0L,
    @JvmField val topStatus: Int = 0,
    @JvmField val isAuthor: Boolean = false,
    @JvmField val level: Int = 0,
    @JvmField val vipType: Int = 0,
    @JvmField val vipLevel: Int = 0,
    @JvmField val replies: List<Comment>? = null,
    /** Set while a like/vote request for this comment is running. */
    @JvmField var isVoting: Boolean = false,
    /** Shown as liked at once, before the like request has answered. */
    @JvmField val selected: Boolean = false
) {
    val isLiked: Boolean get() = voteState == 1
    val isVoted: Boolean get() = isLiked
    val liked: Boolean get() = isLiked
    var voteCount: Int
        get() = likeCount
        set(value) {
            likeCount = value
        }
    val likeNum: Int get() = likeCount
    @JvmField val userName: String = nickname
    @JvmField val time: Long = createdAt
    @JvmField val createTime: Long = createdAt
    @JvmField val top: Int = topStatus
    val commentId: Int get() = id
    /** Set on the shown row once the user has voted, before the list reloads. */
    var voted: Boolean = false

    /** A new row for this comment after its vote went through, marked as voted. */
    fun markVoted(): Comment = copy().also { it.voted = true }
}
