package entity

/**
 * A new folder row of the shelf given only its owner, name, place and time; every other column
 * takes the row's default (0, an empty text, no badge), as the shelf reconciliation inserts it.
 */
fun BookShelfItem(userId: Int, folderName: String, order: Float, top: Int, tId: String, createTime: Long) =
    BookShelfItem(userId, 0, 0, 0L, 0, 0, "", 0, 0, "", "", null, "", "", tId, folderName, 0f, order, top, createTime)
