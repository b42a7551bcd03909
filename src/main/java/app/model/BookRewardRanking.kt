package app.model

/** The fans ranking of a book by reward, with the total rewards (exact and as shown). */
data class BookRewardRanking(
    val list: List<BookReward>,
    val rewardNum: Int,
    val fuzzyRewardNum: String
)
