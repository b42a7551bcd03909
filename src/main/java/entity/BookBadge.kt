package entity

/**
 * A book's cover images: vertical and horizontal. Either part may be null on its own.
 */
data class BookBadge(val vert: String?, val horz: String?)
