package com.elritix.data.network.model

import cloudbook.CloudBookModel

/** A folder on the cloud shelf and the books in it. */
data class CloudBookShelfFolderModel(
    val tid: String = "",
    val name: String = "",
    val order: Float = 0f,
    val top: Int = 0,
    val books: List<CloudBookShelfModel> = emptyList()
) : CloudBookModel
