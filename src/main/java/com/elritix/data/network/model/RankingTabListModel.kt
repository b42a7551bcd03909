package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

/**
 * The ranking tabs of a section. A missing list gives an empty list.
 */
@JsonClass(generateAdapter = true)
data class RankingTabListModel(
    val list: List<RankingTabModel> = emptyList()
) {
    /** The tabs under the name the cache reader uses. */
    @Transient
    @JvmField
    val data: List<RankingTabModel> = list

    /**
     * The defaults form that the cache reader calls with mask 1 and a null marker: a set bit 0
     * takes the empty list.
     */
    constructor(list: List<RankingTabModel>?, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) emptyList() else list!!
    )
}
