package com.elritix.data.network.model

/**
 * The discount's reduction totals and the reduction per date, as its mapper reads them.
 */
data class DiscountReductionInfoModel(
    val reductionCoin: Int = 0,
    val reductionChapter: Int = 0,
    val siteId: Int = 0,
    val details: List<DiscountReductionInfoDetailModel> = emptyList()
)
