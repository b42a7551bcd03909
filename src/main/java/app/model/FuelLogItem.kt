package app.model

/**
 * One line of the fuel log: its date (seconds), the premium it moved and its status text.
 */
data class FuelLogItem(
    val date: Int,
    val premium: Int,
    val status: String
)
