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

/**
 * The ranking page's names for the same report: the group (first) id goes out as the ranking
 * type, the ranking (second) id as the ranking id, its name as the scope and the book's name as
 * the data id, as in its click report.
 */
fun ItemSensorData(
    bookId: String,
    moduleIndex: Int,
    bookIndex: Int,
    rankingFirstId: String?,
    rankingSecondId: String?,
    rankingName: String?,
    bookName: String?,
): ItemSensorData = ItemSensorData(
    bookId, moduleIndex, bookIndex, null, null, rankingFirstId, rankingSecondId, rankingName, bookName, 0
)

/** The "more" list's names: the exposure id is the book, the tracking id its recommendation. */
fun ItemSensorData(
    exposureId: String,
    exposurePosition: Int,
    clickPosition: Int,
    trackingId: String?,
): ItemSensorData = ItemSensorData(
    exposureId, exposurePosition, clickPosition, null, trackingId, null, null, null, null, 0
)
