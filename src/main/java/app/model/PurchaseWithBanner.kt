package app.model

/**
 * The coin products in server order and the banner shown above them (null when there is none).
 */
data class PurchaseWithBanner(
    val products: List<PurchaseProduct>,
    val activityInfo: LinkBanner?
)
