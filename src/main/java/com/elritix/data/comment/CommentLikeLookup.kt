/*
 * Runs a raw Room query on the comment_like table for each comment on a page and returns that same
 * page object, since the work happens inside also and the map result is discarded.
 */
package com.elritix.data.comment

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow

import com.elritix.data.comment.database.AppDatabase
import app.model.BookPageSingle

internal class CommentLikeLookup(private val repository: CommentDataRepository) :
    (BookPageSingle) -> BookPageSingle {
    override fun invoke(it: BookPageSingle) = it.also { page ->
        page.data.map { comment ->
            val dao = (repository.databaseHolder.itemDao.holder.value as AppDatabase).commentLikeDao()
            val query = RoomSQLiteQuery.acquire("select * from comment_like where id=?", 1)
            // Every element of page.data must be a comment.Comment, or this cast throws
            // ClassCastException.
            query.bindLong(1, (comment as comment.Comment).id.toLong())
            val database = dao.database as androidx.room.RoomDatabase
            // Room throws here if a suspending transaction is active on this thread.
            database.assertNotSuspendingTransaction()
            val cursor = androidx.room.util.query(database, query, false)
            try {
                // Reads the stored like state; the values are not used further.
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val likeIndex = getColumnIndexOrThrow(cursor, "like")
                if (cursor.moveToFirst()) {
                    cursor.getInt(idIndex)
                    cursor.getInt(likeIndex)
                }
            } finally {
                // Closing and releasing in finally returns the pooled query even when a column is
                // missing and getColumnIndexOrThrow throws.
                cursor.close()
                query.release()
            }
        }
    }
}
