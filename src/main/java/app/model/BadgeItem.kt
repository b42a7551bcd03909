package app.model

/**
 * One menu badge: whether its dot shows, the count shown on it, its text, its kind and when it was
 * last changed (epoch seconds).
 */
data class BadgeItem(
    val visible: Boolean,
    val count: Int,
    val text: String,
    val type: Int,
    val updateTime: Long
)
