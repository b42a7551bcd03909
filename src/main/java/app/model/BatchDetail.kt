package app.model

/** One chapter unlocked by a batch unlock: its title, the coins it cost and when. */
data class BatchDetail(
    @JvmField val id: Int,
    @JvmField val bookId: Int,
    @JvmField val title: String,
    @JvmField val coin: Int,
    @JvmField val costTime: Long
)
