/*
 * Reminder books under the key list; missing gives an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReminderBookListModel(
    val list: List<ReminderBookModel> = emptyList()
)

