package app.model

/** The coupon a popup shows: its title and text, when it ends, and its button's text and action. */
data class CouponInfo(
    val title: String,
    val description: String,
    val endTime: Long,
    val buttonText: String,
    val action: String
)
