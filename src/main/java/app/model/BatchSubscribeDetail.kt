package app.model

/** One batch subscription: its id, the book, the coins it cost and when. */
data class BatchSubscribeDetail(
    val id: Int,
    val bookId: Int,
    val coin: Int,
    val costTime: Long
)
