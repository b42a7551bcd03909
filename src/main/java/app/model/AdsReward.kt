package app.model

/** The reward granted for watching an ad. */
data class AdsReward(val reward: Int)
