package com.elritix.data.network.request

/**
 * The body of a filtered search (the keys of SearchModelJsonAdapter): the page, the keyword and
 * the filters (section, status, order, tag, group, category, sub-category, free, words, update).
 */
data class SearchModel(
    @JvmField val offset: Int = 0,
    @JvmField val limit: Int? = null,
    @JvmField val keyword: String? = null,
    @JvmField val section: Int? = null,
    @JvmField val status: Int? = null,
    @JvmField val order: Int? = null,
    @JvmField val bookTag: String? = null,
    @JvmField val groupId: String? = null,
    @JvmField val classId: String? = null,
    @JvmField val subclassId: String? = null,
    @JvmField val free: Int? = null,
    @JvmField val words: Int? = null,
    @JvmField val update: Int? = null
)
