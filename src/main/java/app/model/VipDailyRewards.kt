package app.model

/** Today's VIP daily reward: its id, title and description, and whether it was received. */
data class VipDailyRewards(
    val id: Int,
    val title: String,
    val rewardDesc: String,
    val received: Boolean
) {
    // The daily-rewards worker's summary reads the reward under these names; the server sends no
    // separate day or coin counts, so they give the reward's title and description.
    val ids: Int
        get() = id

    val days: String
        get() = title

    val coins: String
        get() = rewardDesc
}
