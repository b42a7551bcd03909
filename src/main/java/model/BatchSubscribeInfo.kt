package model

/**
 * A book as the batch-subscribe page shows it: id, name, cover, author, status, the price and
 * number of chapters to subscribe, and whether the batch is ready.
 */
data class BatchSubscribeInfo(
    val id: Int,
    val name: String,
    val cover: String,
    val author: String,
    val status: Int,
    val price: Int,
    val count: Int,
    val ready: Boolean
)
