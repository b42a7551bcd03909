package model

import app.model.RankBook

/** One top ranking: its name and type and its books in ranking order. */
data class TopRanking(
    val name: String,
    val type: String,
    val books: List<RankBook>
)
