package app.model

/**
 * The prize a dedicated coupon grants: the prize id and the code sent when it is claimed.
 */
data class CouponPrize(
    @JvmField val id: Int,
    @JvmField val code: Int
)
