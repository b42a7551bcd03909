package app.model

import java.io.Serializable

/** One prize of a dialog: its icon, how many, its kind and for how many days it stays valid. */
data class PrizeItem(
    val icon: String,
    val number: Int,
    val type: String,
    val validDay: Int
) : Serializable
