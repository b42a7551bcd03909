package model

/**
 * An event reached through a deep link: its id and type, the link, and the text shown for it.
 */
data class DeeplinkEvent(
    val id: Int,
    val type: Int,
    val url: String,
    val title: String,
    val desc: String
)
