package model

/**
 * One ranking tab: its type (the key the ranking request takes) and its shown name.
 */
data class RankName(
    val type: String,
    val name: String
)
