package app.model

/**
 * The fuel package cards offered, in server order.
 */
data class FuelPackageCard(
    val cards: List<FuelPackageCardDetail>
)

/**
 * One fuel package card: its store product, price, and the coins and premium it gives.
 */
data class FuelPackageCardDetail(
    val productId: String,
    val currency: String,
    val priceValue: Int,
    val coin: Int,
    val premium: Int,
    val type: String
)
