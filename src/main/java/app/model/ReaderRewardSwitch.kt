package app.model

/** The three reader rewards of the welfare center. */
data class ReaderRewardSwitch(
    val first: ReaderReward,
    val second: ReaderReward,
    val third: ReaderReward
) {
    // The slots by what they switch: the reader reward, similar books, the reader ads.
    val reward: ReaderReward
        get() = first
    val similar: ReaderReward
        get() = second
    val ads: ReaderReward
        get() = third
}
