/*
 * SectionsModel carries a list of section ids as a JSON integer array, empty by default.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SectionsModel(@Json(name = "section_ids") val sections: IntArray = IntArray(0))
