/*
 * Reads a book comment with one reply through Moshi's generated CommentModel adapter and checks
 * that the snake_case fields reach their properties. It writes the comment back, reads it again,
 * and checks that a null vote_num fails with a JsonDataException naming that field.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** A book comment with its replies, through the project's generated adapter. */
class CommentModelJsonAdapterTest {
    @Test
    fun readsRepliesWritesBackAndRejectsANullCount() {
        val adapter = Moshi.Builder().build().adapter(CommentModel::class.java)
        val comment = adapter.fromJson(
            """{"comment_id":9,"comment_type":1,"comment_target":1001,"user_id":77,"comment_content":"Loved it",
              |"comment_time":"2023-11-14","vote_num":12,"is_vote":1,"user_nick":"reader77","is_author":false,
              |"reply":[{"comment_id":10,"parent_id":9,"comment_content":"Me too","user_id":78}]}""".trimMargin()
        )!!
        assertEquals(9, comment.commentId)
        assertEquals(12, comment.voteNum)
        assertEquals(1, comment.reply!!.size)
        assertEquals(9, comment.reply!![0].parentId)

        // Round trip: the adapter's own output must parse back with the same content and the same
        // reply.
        val again = adapter.fromJson(adapter.toJson(comment))!!
        assertEquals("Loved it", again.commentContent)
        assertEquals("Me too", again.reply!![0].commentContent)
        try {
            // The explicit null vote_num is rejected as it is read, so the exception names that
            // field.
            adapter.fromJson("""{"comment_id":1,"vote_num":null}""")
            fail("a null vote count was accepted")
        } catch (e: JsonDataException) {
            assertTrue(e.message, e.message!!.contains("vote_num"))
        }
    }
}
