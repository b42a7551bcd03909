package app.model

/**
 * One message of the message screen, fields in the order its mapper passes them.
 */
data class NewMessage(
    val messageId: Int,
    val title: String,
    val content: String,
    val statusCode: String,
    val platform: Int,
    val addTime: Long,
    val type: Int,
    val status: Int,
    val eventId: String,
    val groupId: String
)
