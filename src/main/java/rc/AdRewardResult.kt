package rc

/**
 * The reward the server grants for a watched ad (from AdRewardModel): text, coins, props, message,
 * whether the app must update first, and the ad page it was for.
 */
data class AdRewardResult(
    val desc: String,
    val reward: Int,
    val propsReward: Int,
    val msg: String,
    val isUpdateVersion: Boolean,
    val advertisPage: String
) {
    /** The ad screens' names: the coins, the props bonus, the ad page, and whether configs must be fetched again. */
    val rewardNum: Int get() = reward
    val bonusNum: Int get() = propsReward
    val rewardType: String get() = advertisPage
    val refreshConfig: Boolean get() = isUpdateVersion
}
