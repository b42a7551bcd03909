package com.elritix.data.network.request

/** The body of a free-exchange request: the book, the event and the kind of free read asked for. */
data class FreeExchangeModel(
    @JvmField val bookId: Int,
    @JvmField val eventId: Int,
    @JvmField val freeType: Int
)
