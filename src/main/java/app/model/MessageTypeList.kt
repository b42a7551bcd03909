package app.model

/**
 * One message type tab of the notification screen: its type, name, whether it is shown, its
 * unread count and its checked value (MessageTypeListModel, field by field).
 */
data class MessageTypeList(
    val type: Int,
    val title: String,
    val show: Boolean,
    val unreadCount: Int,
    val checked: Int
) {
    /** The unread count under the name the notification model reads it by. */
    val count: Int get() = unreadCount
}
