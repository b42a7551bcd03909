package com.elritix.data.network.request

/** The body of a shelf sync: the book ids to save and to delete, and the hidden flag. */
data class ShelfSyncModel(
    @JvmField val save: IntArray? = null,
    @JvmField val del: IntArray? = null,
    @JvmField val hidden: Int = 0
)
