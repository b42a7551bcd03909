package com.elritix.data.network.model

/** One top ranking as served and cached per language and section: its name, type and books. */
data class TopRankingModel(
    val name: String = "",
    val type: String = "",
    val books: List<RankBookModel> = emptyList()
)
