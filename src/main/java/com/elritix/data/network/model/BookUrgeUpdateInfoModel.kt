package com.elritix.data.network.model

/** How many readers urged a book's update, and whether this user has (BookUrgeUpdateInfoModelJsonAdapter's keys). */
data class BookUrgeUpdateInfoModel(
    @JvmField val number: Int = 0,
    @JvmField val userUrgeUpdateStatus: Int = 0
)
