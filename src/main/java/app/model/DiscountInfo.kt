package app.model

/**
 * The user's discount: its amount, whether it was bought, whether it has expired, its
 * description and when it expires.
 */
data class DiscountInfo(
    val discount: Int,
    val isBought: Boolean,
    val isExpiry: Boolean,
    val desc: String,
    val expiryTime: Long
)
