package com.elritix.data.search.network.model.request

/** The body of a search by tags: the tags (one string), the section and the page wanted. */
data class TagsSearchModel(
    @JvmField val tags: String? = null,
    @JvmField val section: Int? = null,
    @JvmField val offset: Int = 0,
    @JvmField val limit: Int? = null
)
