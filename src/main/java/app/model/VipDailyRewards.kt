package app.model

/** Today's VIP daily reward: its id, title and description, and whether it was received. */
data class VipDailyRewards(
    val id: Int,
    val title: String,
    val rewardDesc: String,
    val received: Boolean
)
