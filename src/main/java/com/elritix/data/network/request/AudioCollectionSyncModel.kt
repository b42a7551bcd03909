/*
 * A request body with a nullable list of ids under "tids".
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonClass
import java.util.List

@JsonClass(generateAdapter = true)
data class AudioCollectionSyncModel(
    @JvmField val tids: List<Int>? = null
)
