package com.elritix.domain.model

/**
 * The reader's purse as a chapter answer carries it (ModelMappersKt.mapChapterDetailNew from
 * BalanceModel): coins, premium (bonus) and the gold and cash totals and what remains of them.
 */
data class Balance(
    val coin: Int,
    val premium: Int,
    val goldTotal: Int,
    val goldRemain: Int,
    val cashTotal: Int,
    val cashRemain: Int
)
