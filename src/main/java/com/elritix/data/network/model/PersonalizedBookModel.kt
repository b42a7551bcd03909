/*
 * Holds a list of PersonalizedItemModel under JSON key "list", defaulting to an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalizedBookModel(
        @Json(name = "list")
        val list: List<PersonalizedItemModel> = emptyList()
)
