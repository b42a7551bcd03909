package app.model

/**
 * One gift to a book: who sent it (id, nickname, avatar, VIP level and type), how many, when, the
 * gift's description and the sender's rank among the book's fans. The screens name some fields
 * differently: avatar/userAvatar are avatarUrl, nickName/userName are nickname.
 */
data class BookReward(
    @JvmField val id: Int,
    @JvmField val num: Int,
    @JvmField val rewardTime: Long,
    @JvmField val avatarUrl: String,
    @JvmField val rewardDesc: String,
    @JvmField val nickname: String,
    @JvmField val rank: Int,
    @JvmField val vipLevel: Int,
    @JvmField val userType: Int
) {
    @JvmField val avatar: String = avatarUrl
    @JvmField val userAvatar: String = avatarUrl
    @JvmField val nickName: String = nickname
    @JvmField val userName: String = nickname
}
