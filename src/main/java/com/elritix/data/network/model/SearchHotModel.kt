/*
 * Hot search words under the key words; missing gives an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHotModel(
    val words: List<String> = emptyList()
)

