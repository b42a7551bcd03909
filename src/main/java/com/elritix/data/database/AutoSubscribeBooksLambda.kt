/*
 * Loads the book rows whose bookId is in a given list of ids and maps each cursor row into a Book.
 * It builds one parameterised IN query on the Room database behind the given BookDao, binds the
 * ids in order, and reads the cursor once. The query comes from Room's RoomSQLiteQuery pool, so it
 * and the cursor are released in the finally block even when mapping throws. As a Function1 it can
 * be passed wherever a list-of-ids to list-of-books function is expected. It must not run while a
 * suspending transaction is active, since assertNotSuspendingTransaction rejects that.
 */
package com.elritix.data.database

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow

import androidx.room.util.appendPlaceholders
import app.book.db.BookDao
import app.book.db.BookDao_Impl
import nb.Book
import nb.BookBadge

class AutoSubscribeBooksLambda(private val bookDao: BookDao) :
    Function1<List<Int>, List<Book>> {
    /**
     * Rows come back in the order SQLite returns them for the IN query, not in the order of the
     * input list. Ids with no row yield no Book, and repeating an id in the list does not repeat
     * its Book, because IN only tests membership.
     */
    override fun invoke(list: List<Int>): List<Book> {
        val ids = list.toIntArray()
        // bookDao must be a BookDao_Impl; any other implementation throws ClassCastException here.
        val bookDaoImpl = bookDao as BookDao_Impl
        val builder = StringBuilder()
        builder.append("select * from book where bookId in (")
        val count = ids.size
        // one "?" placeholder per requested id
        appendPlaceholders(builder, count)
        val query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count)
        // SQLite bind indexes start at 1, so ids [7, 9] bind 7 at index 1 and 9 at index 2.
        var index = 1
        for (id in ids) {
            query.bindLong(index, id.toLong())
            index++
        }
        val roomDb = bookDaoImpl.database
        roomDb.assertNotSuspendingTransaction()
        // The returned cursor is owned by this method and is closed in the finally block below.
        val cursor = androidx.room.util.query(roomDb, query, false)
        return try {
            // Every column index is looked up by name once, before any row is read.
            // getColumnIndexOrThrow throws if the result set lacks a column, so a table missing
            // any of these fields fails here and no partial list is returned.
            val bookIdColumn = getColumnIndexOrThrow(cursor, "bookId")
            val nameColumn = getColumnIndexOrThrow(cursor, "name")
            val chapterCountColumn = getColumnIndexOrThrow(cursor, "chapterCount")
            val authorNameColumn = getColumnIndexOrThrow(cursor, "authorName")
            val authorIdColumn = getColumnIndexOrThrow(cursor, "authorId")
            val captionColumn = getColumnIndexOrThrow(cursor, "caption")
            val shortCaptionColumn = getColumnIndexOrThrow(cursor, "shortCaption")
            val categoryColumn = getColumnIndexOrThrow(cursor, "category")
            val subcategoryColumn = getColumnIndexOrThrow(cursor, "subcategory")
            val lastChapterIdColumn = getColumnIndexOrThrow(cursor, "lastChapterId")
            val lastChapterTitleColumn = getColumnIndexOrThrow(cursor, "lastChapterTitle")
            val chapterUpdateTimeColumn = getColumnIndexOrThrow(cursor, "chapterUpdateTime")
            val voteNumberColumn = getColumnIndexOrThrow(cursor, "voteNumber")
            val readNumberColumn = getColumnIndexOrThrow(cursor, "readNumber")
            val statusColumn = getColumnIndexOrThrow(cursor, "status")
            val labelColumn = getColumnIndexOrThrow(cursor, "label")
            val tagsColumn = getColumnIndexOrThrow(cursor, "tags")
            val wordCountColumn = getColumnIndexOrThrow(cursor, "wordCount")
            val sectionIdColumn = getColumnIndexOrThrow(cursor, "sectionId")
            val entireSubscribeColumn = getColumnIndexOrThrow(cursor, "entireSubscribe")
            val bookUpdateTimeColumn = getColumnIndexOrThrow(cursor, "bookUpdateTime")
            val chapterLatestUpdateColumn = getColumnIndexOrThrow(cursor, "chapterLatestUpdate")
            val evaluationColumn = getColumnIndexOrThrow(cursor, "evaluation")
            val bookUpdateStateColumn = getColumnIndexOrThrow(cursor, "bookUpdateState")
            val scoreColumn = getColumnIndexOrThrow(cursor, "score")
            val bookTagColumn = getColumnIndexOrThrow(cursor, "bookTag")
            val createTimeColumn = getColumnIndexOrThrow(cursor, "createTime")
            val copyrightColumn = getColumnIndexOrThrow(cursor, "copyright")
            val isOriginalColumn = getColumnIndexOrThrow(cursor, "isOriginal")
            val ageClassColumn = getColumnIndexOrThrow(cursor, "ageClass")
            val authorHomeLinkColumn = getColumnIndexOrThrow(cursor, "authorHomeLink")
            val totalPvColumn = getColumnIndexOrThrow(cursor, "totalPv")
            val vipBookLabelColumn = getColumnIndexOrThrow(cursor, "vipBookLabel")
            val bookVipColumn = getColumnIndexOrThrow(cursor, "bookVip")
            val isVipPreemptColumn = getColumnIndexOrThrow(cursor, "isVipPreempt")
            val vertColumn = getColumnIndexOrThrow(cursor, "vert")
            val horzColumn = getColumnIndexOrThrow(cursor, "horz")
            // Sized from cursor.count, so the list holds exactly the matched rows without growing.
            val books = ArrayList<Book>(cursor.count)
            while (cursor.moveToNext()) {
                // The badge is null only when both vert and horz are NULL. If either one has a
                // value, a BookBadge is built and the NULL side is passed as null. For example,
                // vert "x" with horz NULL gives BookBadge("x", null).
                val badge = if (cursor.isNull(vertColumn) && cursor.isNull(horzColumn)) {
                    null
                } else {
                    BookBadge(
                        if (cursor.isNull(vertColumn)) null else cursor.getString(vertColumn),
                        if (cursor.isNull(horzColumn)) null else cursor.getString(horzColumn)
                    )
                }
                // The arguments are positional and must follow the order of Book's constructor
                // parameters. entireSubscribe and bookUpdateState are stored as integers, and any
                // non-zero value becomes true.
                books.add(
                    Book(
                        cursor.getInt(bookIdColumn),
                        cursor.getString(nameColumn),
                        cursor.getInt(chapterCountColumn),
                        cursor.getString(authorNameColumn),
                        cursor.getInt(authorIdColumn),
                        badge,
                        cursor.getString(captionColumn),
                        cursor.getString(shortCaptionColumn),
                        cursor.getString(categoryColumn),
                        cursor.getString(subcategoryColumn),
                        cursor.getInt(lastChapterIdColumn),
                        cursor.getString(lastChapterTitleColumn),
                        cursor.getLong(chapterUpdateTimeColumn),
                        cursor.getInt(voteNumberColumn),
                        cursor.getInt(readNumberColumn),
                        cursor.getInt(statusColumn),
                        cursor.getString(labelColumn),
                        cursor.getString(tagsColumn),
                        cursor.getInt(wordCountColumn),
                        cursor.getInt(sectionIdColumn),
                        cursor.getInt(entireSubscribeColumn) != 0,
                        cursor.getLong(bookUpdateTimeColumn),
                        cursor.getLong(chapterLatestUpdateColumn),
                        cursor.getString(evaluationColumn),
                        cursor.getInt(bookUpdateStateColumn) != 0,
                        cursor.getFloat(scoreColumn),
                        cursor.getString(bookTagColumn),
                        cursor.getLong(createTimeColumn),
                        cursor.getString(copyrightColumn),
                        cursor.getInt(isOriginalColumn),
                        cursor.getString(ageClassColumn),
                        cursor.getString(authorHomeLinkColumn),
                        cursor.getString(totalPvColumn),
                        cursor.getInt(vipBookLabelColumn),
                        cursor.getInt(bookVipColumn),
                        cursor.getInt(isVipPreemptColumn)
                    )
                )
            }
            books
        } finally {
            // The cursor is closed before the pooled query is returned, and both steps run whether
            // the mapping succeeded or threw.
            cursor.close()
            query.release()
        }
    }
}
