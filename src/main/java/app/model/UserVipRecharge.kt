package app.model

/**
 * One VIP plan of the VIP page: its price (discounted or not), period, what it gives each period
 * (coins, vouchers) and whether the user is on it already.
 */
data class UserVipRecharge(
    @JvmField val productId: String,
    @JvmField val title: String,
    /** Months of one period, as the server sends it ("12" for a year). */
    @JvmField val period: String,
    /** The store's product type ("subs" for a subscription). */
    @JvmField val productType: String,
    /** 2 month, 4 year, 6 week. */
    @JvmField val periodType: Int,
    @JvmField val price: String,
    @JvmField val originalPrice: String,
    @JvmField val discounted: Boolean,
    @JvmField val discountPrice: String,
    @JvmField val weekOffPercent: Int,
    @JvmField val discountColor: String,
    @JvmField val currency: String,
    @JvmField val coinValue: Int,
    @JvmField val vouchers: Int,
    @JvmField val currentPlan: Boolean
) {
    // The VIP page's names for the same values.
    val id: String
        get() = productId

    val hasDiscount: Boolean
        get() = discounted

    val discountPercent: Int
        get() = weekOffPercent

    val rewardCoins: Int
        get() = coinValue

    val rewardVouchers: Int
        get() = vouchers

    val isCurrentPlan: Boolean
        get() = currentPlan
}
