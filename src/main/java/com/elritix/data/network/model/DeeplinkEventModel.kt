package com.elritix.data.network.model

/**
 * A deep-link event as its mapper reads it.
 */
data class DeeplinkEventModel(
    val id: Int = 0,
    val type: Int = 0,
    val url: String = "",
    val title: String = "",
    val desc: String = ""
)
