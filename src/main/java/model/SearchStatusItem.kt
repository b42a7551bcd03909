package model

/** A book status the search filter offers (its id and its label). */
data class SearchStatusItem(val id: Int, val name: String) {
    /** The shown name, as the tag screen's filter options call it. */
    val label: String get() = name
}
