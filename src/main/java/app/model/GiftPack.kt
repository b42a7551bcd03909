package app.model

/** One gift of the gift pack: the day it is for, its icon, id, amount and prize. */
data class GiftPack(
    val day: Int,
    val icon: String,
    val id: Int,
    val num: Int,
    val prizeId: Int
)
