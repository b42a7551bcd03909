/*
 * Holds the monthly card list and the card list of a product response, each empty when its key is
 * absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonthCardProductModel(
    @Json(name = "monthlyCardList") val list: List<MonthlyCardListModel> = emptyList(),
    @Json(name = "cardList") val cardList: List<CardListModel> = emptyList()
)
