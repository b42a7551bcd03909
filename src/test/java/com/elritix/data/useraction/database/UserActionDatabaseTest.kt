/*
 * Opens the Room AppDatabase under a test file name and writes popup show times through
 * insertInTransaction. It reads rows back with raw SQL, then closes and reopens the same file to
 * check the rows stayed. Two inserts for id 7 leave one row holding the later values.
 */
package com.elritix.data.useraction.database

import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import useraction.entity.UserActionShowTime

/** The user-action database (popup show times): opens, keeps one row per popup, survives a reopen. */
@RunWith(RobolectricTestRunner::class)
class UserActionDatabaseTest {
    /**
     * allowMainThreadQueries lets the test call the DAO on its own thread; the same name reopens
     * the same file.
     */
    private fun open(): AppDatabase =
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "test.user.action.db")
            .allowMainThreadQueries()
            .build()

    /**
     * Returns null when no row has the id, else showTime and floatDialogClose as ints, with a
     * Boolean column stored as 0 or 1.
     */
    private fun row(db: AppDatabase, id: Int): List<Int>? =
        db.query("select * from user_action_show_time where id=?", arrayOf<Any>(id)).use { c ->
            if (!c.moveToFirst()) null
            else listOf(c.getInt(c.getColumnIndexOrThrow("showTime")), c.getInt(c.getColumnIndexOrThrow("floatDialogClose")))
        }

    @Test
    fun savingAShowTimeOverwritesThePopupsRowAndKeepsItAcrossAReopen() {
        val db = open()
        db.userActionDao().insertInTransaction(UserActionShowTime(7, 30, true))
        db.userActionDao().insertInTransaction(UserActionShowTime(7, 45, false))
        db.userActionDao().insertInTransaction(UserActionShowTime(8, 10, false))
        // The second insert for 7 replaced the first: 45 and false, read as 0.
        assertEquals(listOf(45, 0), row(db, 7))
        db.close()

        val reopened = open()
        assertEquals(listOf(45, 0), row(reopened, 7))
        assertEquals(listOf(10, 0), row(reopened, 8))
        // Id 9 was never written, so it has no row.
        assertEquals(null, row(reopened, 9))
        reopened.close()
    }
}
