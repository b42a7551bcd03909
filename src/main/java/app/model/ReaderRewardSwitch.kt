package app.model

/** The three reader rewards of the welfare center. */
data class ReaderRewardSwitch(
    val first: ReaderReward,
    val second: ReaderReward,
    val third: ReaderReward
)
