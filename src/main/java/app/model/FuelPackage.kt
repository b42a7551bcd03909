package app.model

/** The user's fuel package: days left, its text, the daily grant and its state. */
data class FuelPackage(val expired: Int, val desc: String, val dailyReceive: Int, val status: String)
