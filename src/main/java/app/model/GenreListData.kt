package app.model

/** The genre page: its groups in the order received, each a title with its genres. */
data class GenreListData(val list: List<NewGenreGroup>) {
    val groups: List<NewGenreGroup>
        get() = list
}
