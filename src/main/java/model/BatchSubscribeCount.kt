package model

/**
 * The batch-subscribe options of a book (in server order) and the total the server sends with them.
 */
data class BatchSubscribeCount(
    val list: List<BatchSubscribeItem>,
    val total: Int
)

/**
 * One batch-subscribe option: its id, shown name and type.
 */
data class BatchSubscribeItem(
    val id: Int,
    val name: String,
    val type: Int
)
