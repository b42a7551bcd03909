package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One chosen preference tag: its value and its type.
 */
@JsonClass(generateAdapter = true)
data class PrefersItemModel(
    @Json(name = "tag_value") val tagValue: String = "",
    @Json(name = "tag_type") val tagType: Int = 0
) {
    /** From a chosen preference, whose type the shelf keeps as text. */
    constructor(tagValue: String, tagType: String) : this(tagValue, tagType.toInt())

    /** The value and the type as the upload worker passes them on (PrefersList's two strings). */
    val id: String
        get() = tagValue

    val name: String
        get() = tagType.toString()
}
