package com.elritix.domain.model

/** A ranking group of the ranking screen: its icons, its rankings (list) and its type and group. */
data class RankingTab(
    val iconUrl: String,
    val iconUrlActive: String,
    val list: List<RankingSelect>,
    val rankTypeId: Int,
    val rankTypeTitle: String,
    val rankGroupId: Int,
    val rankGroupTitle: String,
) {
    /** The rankings of this group, as the ranking screens name them. */
    val rankingSelectList: List<RankingSelect>
        get() = list
}
