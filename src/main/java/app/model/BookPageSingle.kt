package app.model

/**
 * One page of a paged list: its items, the total count and where the next page starts (an offset,
 * or a token for lists paged by id).
 */
data class BookPageSingle(
    @JvmField val data: List<*>,
    @JvmField val total: Int,
    @JvmField val nextOffset: Int?,
    @JvmField val nextToken: String?
)
