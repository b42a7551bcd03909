@file:JvmName("ItemSensorDatas")

package com.velnolor.app.ui.home

/**
 * The Kotlin callers' way to build an [ItemSensorData]: named arguments, the optional ones
 * defaulting to null (what the Java constructor's defaults mask stands for).
 */
fun ItemSensorData(
    bookId: String,
    indexInGroup: Int,
    indexInPage: Int,
    recommendIndex: Int? = null,
    recommendId: String? = null,
    rankingType: String? = null,
    rankId: String? = null,
    rankingScope: String? = null,
    dataId: String? = null,
): ItemSensorData = ItemSensorData(
    bookId, indexInGroup, indexInPage, recommendIndex, recommendId, rankingType, rankId, rankingScope, dataId, 0
)
