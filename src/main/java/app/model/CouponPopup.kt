package app.model

/** The answer to using a coupon: the server's code, text and message, and the coupon shown. */
data class CouponPopup(
    val code: Int,
    val desc: String,
    val message: String,
    val info: CouponInfo
)
