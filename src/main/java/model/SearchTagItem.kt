package model

/** A tag the search filter offers, with the number of books under it. */
data class SearchTagItem(val name: String, val bookNum: Int)
