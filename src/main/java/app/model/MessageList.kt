package app.model

/**
 * One message of the message list, fields in the order its mapper passes them.
 */
data class MessageList(
    val id: Int,
    val title: String,
    val content: String,
    val statusCode: String,
    val addTime: Long
)
