/*
 * Message payload with a type list and a message list, each defaulting to empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DLMessageDataModel(
    @Json(name = "type_list") val typeList: List<MessageTypeListModel> = listOf(),
    @Json(name = "list") val list: List<DLMessageModel> = listOf()
)
