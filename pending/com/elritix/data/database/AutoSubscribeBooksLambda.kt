package com.elritix.data.database

import androidx.room.RoomSQLiteQuery
import androidx.work.impl.model.f_2

import com.facebook.share.internal.p_2
import app.book.db.BookDao
import app.book.db.BookDao2
import nb.Book
import nb.BookBadge

/**
 * Loads the cached Book rows whose bookId is in the given list, using a single IN query built at
 * runtime.
 */
class AutoSubscribeBooksLambda(private val bookDao: BookDao) :
    Function1<List<Int>, List<Book>> {
    override fun invoke(list: List<Int>): List<Book> {
        // Ids are bound from index 1 in list order, matching the placeholder order. Rows come back
        // in database order, not input order. Ids with no row are simply absent from the result,
        // and a repeated id still matches its row only once.
        val ids = list.toIntArray()
        // bookDao must be a BookDao2; any other implementation throws ClassCastException here.
        val bookDaoImpl = bookDao as BookDao2
        val builder = StringBuilder()
        builder.append("select * from book where bookId in (")
        val count = ids.size
        // one "?" placeholder per requested id
        p_2.b(count, builder)
        val query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count)
        var index = 1
        for (id in ids) {
            query.bindLong(index, id.toLong())
            index++
        }
        val roomDb = bookDaoImpl.database
        roomDb.b()
        val cursor = androidx.room.util.query(roomDb, query, false)
        return try {
            val bookIdColumn = f_2.v(cursor, "bookId")
            val nameColumn = f_2.v(cursor, "name")
            val chapterCountColumn = f_2.v(cursor, "chapterCount")
            val authorNameColumn = f_2.v(cursor, "authorName")
            val authorIdColumn = f_2.v(cursor, "authorId")
            val captionColumn = f_2.v(cursor, "caption")
            val shortCaptionColumn = f_2.v(cursor, "shortCaption")
            val categoryColumn = f_2.v(cursor, "category")
            val subcategoryColumn = f_2.v(cursor, "subcategory")
            val lastChapterIdColumn = f_2.v(cursor, "lastChapterId")
            val lastChapterTitleColumn = f_2.v(cursor, "lastChapterTitle")
            val chapterUpdateTimeColumn = f_2.v(cursor, "chapterUpdateTime")
            val voteNumberColumn = f_2.v(cursor, "voteNumber")
            val readNumberColumn = f_2.v(cursor, "readNumber")
            val statusColumn = f_2.v(cursor, "status")
            val labelColumn = f_2.v(cursor, "label")
            val tagsColumn = f_2.v(cursor, "tags")
            val wordCountColumn = f_2.v(cursor, "wordCount")
            val sectionIdColumn = f_2.v(cursor, "sectionId")
            val entireSubscribeColumn = f_2.v(cursor, "entireSubscribe")
            val bookUpdateTimeColumn = f_2.v(cursor, "bookUpdateTime")
            val chapterLatestUpdateColumn = f_2.v(cursor, "chapterLatestUpdate")
            val evaluationColumn = f_2.v(cursor, "evaluation")
            val bookUpdateStateColumn = f_2.v(cursor, "bookUpdateState")
            val scoreColumn = f_2.v(cursor, "score")
            val bookTagColumn = f_2.v(cursor, "bookTag")
            val createTimeColumn = f_2.v(cursor, "createTime")
            val copyrightColumn = f_2.v(cursor, "copyright")
            val isOriginalColumn = f_2.v(cursor, "isOriginal")
            val ageClassColumn = f_2.v(cursor, "ageClass")
            val authorHomeLinkColumn = f_2.v(cursor, "authorHomeLink")
            val totalPvColumn = f_2.v(cursor, "totalPv")
            val vipBookLabelColumn = f_2.v(cursor, "vipBookLabel")
            val bookVipColumn = f_2.v(cursor, "bookVip")
            val isVipPreemptColumn = f_2.v(cursor, "isVipPreempt")
            val vertColumn = f_2.v(cursor, "vert")
            val horzColumn = f_2.v(cursor, "horz")
            // Capacity is presized to the row count.
            val books = ArrayList<Book>(cursor.count)
            while (cursor.moveToNext()) {
                // The badge is null only when both vert and horz are null. Otherwise either side
                // may still be null inside BookBadge.
                val badge = if (cursor.isNull(vertColumn) && cursor.isNull(horzColumn)) {
                    null
                } else {
                    BookBadge(
                        if (cursor.isNull(vertColumn)) null else cursor.getString(vertColumn),
                        if (cursor.isNull(horzColumn)) null else cursor.getString(horzColumn)
                    )
                }
                // entireSubscribe and bookUpdateState are stored as integers, and any non-zero
                // value reads as true.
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
            cursor.close()
            query.release()
        }
    }
}
