/*
 * A Callable that runs one prepared extend_book_shelf query against the DAO's database each time
 * call() is invoked and maps the cursor by column name. call() resolves the column indexes first,
 * then branches on kind: 2 builds a BookExtensionModel2 from the first row, and any other value
 * builds a Book2 with its BookCover2 inside a fresh ExtendBookShelf for each row. The statement is
 * kept for the object's whole life and reused by every call, while each cursor lasts one call.
 */
package dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.model.Book2
import app.model.BookCover2
import app.model.ExtendBookShelf
import entity.BookExtensionModel2
import java.util.concurrent.Callable

/**
 * Reads the rows of an extend_book_shelf query (BookShelfDataRepository's column list). Kinds 0
 * and 1 give an ArrayList with one ExtendBookShelf per row; kind 2 gives the reading record of the
 * first row, or null when there is none. The query is run again on every call and released in
 * finalize, like the other query callables.
 */
class ShelfRowsCallable(
    @JvmField val dao: ExtendBookShelfDao,
    @JvmField val statement: RoomSQLiteQuery,
    @JvmField val kind: Int
) : Callable<Any?> {

    override fun call(): Any? {
        // Each call opens a new cursor on the same statement, so repeated calls see the table's
        // current rows.
        val cursor = query(dao.database, statement, false)
        try {
            // Every index is resolved before the kind check, so a query of either kind must select
            // all these columns; a missing one makes getColumnIndexOrThrow throw before any row is
            // read.
            val userId = getColumnIndexOrThrow(cursor, "userId")
            val bookStatus = getColumnIndexOrThrow(cursor, "bookStatus")
            val bookUpdate = getColumnIndexOrThrow(cursor, "bookUpdate")
            val bookUpdateState = getColumnIndexOrThrow(cursor, "bookUpdateState")
            val lastChapterTitle = getColumnIndexOrThrow(cursor, "lastChapterTitle")
            val isGive = getColumnIndexOrThrow(cursor, "isGive")
            val bookId = getColumnIndexOrThrow(cursor, "bookId")
            val bookName = getColumnIndexOrThrow(cursor, "bookName")
            val subClassName = getColumnIndexOrThrow(cursor, "subClassName")
            val badgeText = getColumnIndexOrThrow(cursor, "badgeText")
            val badgeColor = getColumnIndexOrThrow(cursor, "badgeColor")
            val folderName = getColumnIndexOrThrow(cursor, "folderName")
            val vert = getColumnIndexOrThrow(cursor, "vert")
            val horz = getColumnIndexOrThrow(cursor, "horz")
            val chapterId = getColumnIndexOrThrow(cursor, "chapterId")
            val chapterPosition = getColumnIndexOrThrow(cursor, "chapterPosition")
            val indexPosition = getColumnIndexOrThrow(cursor, "indexPosition")
            val chapterTitle = getColumnIndexOrThrow(cursor, "chapterTitle")
            val readTime = getColumnIndexOrThrow(cursor, "readTime")
            val favorite = getColumnIndexOrThrow(cursor, "favorite")
            val autoSubscribe = getColumnIndexOrThrow(cursor, "autoSubscribe")
            val favTime = getColumnIndexOrThrow(cursor, "favTime")
            // Any kind other than 2, not just 0 and 1, falls through to the list path.
            if (kind == 2) {
                // An empty result gives null; with several rows only the first is read.
                if (!cursor.moveToFirst()) return null
                // The view's record columns; the query leaves out firstChapterId, so it reads 0.
                return BookExtensionModel2(
                    cursor.getInt(bookId), cursor.getInt(chapterId), cursor.getInt(chapterPosition),
                    cursor.getInt(indexPosition), cursor.getString(chapterTitle), cursor.getLong(readTime),
                    cursor.getInt(favorite) != 0, cursor.getInt(autoSubscribe) != 0, cursor.getLong(favTime),
                    cursor.getInt(isGive), cursor.getInt(userId), cursor.getString(badgeText),
                    cursor.getString(badgeColor), 0
                )
            }
            // The cursor starts before its first row, so moveToNext visits each row once; an empty
            // result returns an empty list, not null. The capacity is presized to the row count.
            val rows = ArrayList<ExtendBookShelf>(cursor.count)
            while (cursor.moveToNext()) {
                // Outer-joined record columns are null for a folder or an unread book; they read
                // as 0, false and null.
                val cover = if (cursor.isNull(vert)) null
                else BookCover2(cursor.getString(vert), cursor.getString(horz) ?: "")
                val row = ExtendBookShelf()
                // NULL text columns fall back to empty strings here, while cover is null whenever
                // vert is NULL, even if horz has a value.
                row.bookShelf = Book2(
                    id = cursor.getInt(bookId),
                    title = cursor.getString(bookName) ?: "",
                    status = cursor.getInt(bookStatus),
                    cover = cover,
                    category = cursor.getString(subClassName) ?: "",
                    folderName = cursor.getString(folderName) ?: "",
                    updated = cursor.getInt(bookUpdateState) != 0,
                    updateTip = cursor.getString(lastChapterTitle) ?: "",
                    newestTime = cursor.getLong(bookUpdate)
                )
                row.chapterId = cursor.getInt(chapterId)
                row.chapterPosition = cursor.getInt(chapterPosition)
                row.indexPosition = cursor.getInt(indexPosition)
                // Unlike the book's text fields, chapterTitle keeps a NULL as null.
                row.chapterTitle = cursor.getString(chapterTitle)
                row.readTime = cursor.getLong(readTime)
                row.favorite = cursor.getInt(favorite) != 0
                row.autoSubscribe = cursor.getInt(autoSubscribe) != 0
                row.favTime = cursor.getLong(favTime)
                rows.add(row)
            }
            return rows
        } finally {
            // Runs on every exit, including the early null return and a throw from a getter.
            cursor.close()
        }
    }

    protected fun finalize() {
        // Returns the RoomSQLiteQuery to Room's shared pool; until the collector finalizes this
        // object, every call reuses it.
        statement.release()
    }
}
