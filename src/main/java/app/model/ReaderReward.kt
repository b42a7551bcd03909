package app.model

/** One reader reward: its name and whether it is switched on. */
data class ReaderReward(val name: String, val enabled: Boolean)
