package app.model

/**
 * The recharge offered to keep a user from leaving the payment page (PaymentRetainMapper copies
 * it field by field from RetainChargeInfoModel): its badge, coins and premium, prices and the
 * original amounts it is compared with.
 */
data class RetainChargeInfo(
    val badgeColor: String,
    val badgeText: String,
    val coinNum: Int,
    val id: String,
    val name: String,
    val originalPrice: Int,
    val premium: String,
    val premiumNum: Int,
    val priceValue: Int,
    val prize: String,
    val currencyCode: String,
    val retainId: Int,
    val originalCoin: Int,
    val originalPremium: Int,
    val originalVipPremium: Int
)
