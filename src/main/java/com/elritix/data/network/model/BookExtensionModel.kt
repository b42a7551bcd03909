package com.elritix.data.network.model

/**
 * The user's reading record of a book as the server keeps it (the extension of a
 * BookAndExtensionModel): where reading stopped, when, and whether the book is collected.
 */
data class BookExtensionModel(
    val bookId: Int = 0,
    val lastChapterId: Int = 0,
    val lastChapterSeq: Int = 0,
    val lastReadPos: Int = 0,
    val shadow: String = "",
    val updateTime: Long = 0L,
    val collection: Boolean = false,
    val update: Boolean = false,
    val uid: Int = 0,
    val mark: Boolean = false,
    val parts: String = "",
    val extra: String = ""
)
