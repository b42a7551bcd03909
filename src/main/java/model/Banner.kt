package model

/** One store banner: what it shows, where it leads, and its place among the others. */
data class Banner(
    val id: Int,
    val title: String,
    val image: String,
    val link: String,
    val type: Int,
    val sort: Int,
    val remark: String
)
