package app.model

/**
 * What the user's discount has saved: the coins and chapters reduced in total, the site, and the
 * reduction per date.
 */
data class DiscountReductionInfo(
    val reductionCoin: Int,
    val reductionChapter: Int,
    val siteId: Int,
    val details: List<DiscountReductionInfoDetail>
)
