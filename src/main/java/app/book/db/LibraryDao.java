/*
 * Accesses the library table, whose rows are keyed by book id and user id. getLibraryBook selects
 * one row by bookId and uid and maps it to a BookExtensionModel2. saveLibraryBook inserts such a
 * model through the entity adapter inside a transaction. Alias methods forward to these two under
 * other names. The class also holds shared LibraryStatement instances, chosen by kind number, that
 * callers bind and run for updates and deletes.
 */
package app.book.db;

import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import entity.BookExtensionModel2;

public final class LibraryDao {

    public final androidx.room.RoomDatabase database;

    public final EntityAdapter insertAdapter;

    /**
     * Kind 1: resets chapterId, chapterTitle, chapterPosition and indexPosition for one book and
     * user; binds bookId, then uid.
     */
    public final LibraryStatement clearChapterStatement;

    /**
     * Kind 2: sets favorite to 1 and favTime to the first parameter for one book and user.
     */
    public final LibraryStatement favoriteStatement;

    // The same statement, under the name the favorite marking of the shelf migration uses.
    public final LibraryStatement updateFavoriteStatement;

    /**
     * Kind 4: sets autoSubscribe for one book and user; binds the value, then bookId, then uid.
     */
    public final LibraryStatement autoSubscribeStatement;

    /**
     * Kind 5: moves every row with uid <= 0 to the bound uid; rows whose move would break a
     * constraint are skipped by "or ignore" and keep their old uid.
     */
    public final LibraryStatement ownerFixStatement;

    /**
     * Kind 6: deletes every row with uid <= 0; run after ownerFixStatement, it removes only the
     * rows that update skipped.
     */
    public final LibraryStatement deleteInvalidStatement;

    /**
     * Kind 7: sets firstChapterId for a book across all users, since the WHERE clause has no uid
     * condition.
     */
    public final LibraryStatement firstChapterStatement;

    public LibraryDao(androidx.room.RoomDatabase database2) {
        this.database = database2;
        this.insertAdapter = new EntityAdapter(this, database2, 10);
        new LibraryStatement(database2, 0);
        this.clearChapterStatement = new LibraryStatement(database2, 1);
        this.favoriteStatement = new LibraryStatement(database2, 2);
        // Both fields point to one statement object, so both share a single compiled statement and
        // its binding state.
        this.updateFavoriteStatement = this.favoriteStatement;
        new LibraryStatement(database2, 3);
        this.autoSubscribeStatement = new LibraryStatement(database2, 4);
        this.ownerFixStatement = new LibraryStatement(database2, 5);
        this.deleteInvalidStatement = new LibraryStatement(database2, 6);
        this.firstChapterStatement = new LibraryStatement(database2, 7);
    }

    /**
     * The insert and commit are wrapped in a transaction; an exception from insert skips
     * setTransactionSuccessful, so endTransaction rolls the write back.
     */
    public final void saveLibraryBook(BookExtensionModel2 library) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(library);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** saveLibraryBook under the name the reader's auto-subscribe write calls. */
    public final void insert(BookExtensionModel2 library) {
        saveLibraryBook(library);
    }

    /** getLibraryBook under the name the reader's auto-subscribe write calls (user id first). */
    public final BookExtensionModel2 getBookExtension(int userId, int bookId) {
        return getLibraryBook(userId, bookId);
    }

    /** The "update library set autoSubscribe=? where bookId=? and uid=?" statement (kind 4). */
    public final LibraryStatement getUpdateAutoSubscribeStatement() {
        return autoSubscribeStatement;
    }


    /**
     * Takes the owner id first, but binds in SQL placeholder order: bookId at 1, ownerId at 2.
     * Returns null when no row matches, and only the first row when several do.
     */
    public final BookExtensionModel2 getLibraryBook(int ownerId, int bookId) {
        BookExtensionModel2 _result;
        androidx.room.RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from library where bookId=? and uid=?", 2);
        _statement.bindLong(1, (long) bookId);
        _statement.bindLong(2, (long) ownerId);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false);
        try {
            int _cursorIndexOfBookId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
            int _cursorIndexOfChapterId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
            int _cursorIndexOfChapterPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPosition");
            int _cursorIndexOfIndexPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "indexPosition");
            int _cursorIndexOfChapterTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
            int _cursorIndexOfReadTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
            int _cursorIndexOfFavorite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            int _cursorIndexOfAutoSubscribe = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "autoSubscribe");
            int _cursorIndexOfFavTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "favTime");
            int _cursorIndexOfIsGive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isGive");
            int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfBadgeText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText");
            int _cursorIndexOfBadgeColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor");
            int _cursorIndexOfFirstChapterId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "firstChapterId");
            if (_cursor.moveToFirst()) {
                // The constructor arguments follow the column lookups above in order; favorite and
                // autoSubscribe become true for any nonzero stored value.
                BookExtensionModel2 book = new BookExtensionModel2(_cursor.getInt(_cursorIndexOfBookId), _cursor.getInt(_cursorIndexOfChapterId), _cursor.getInt(_cursorIndexOfChapterPosition), _cursor.getInt(_cursorIndexOfIndexPosition), _cursor.getString(_cursorIndexOfChapterTitle), _cursor.getLong(_cursorIndexOfReadTime), _cursor.getInt(_cursorIndexOfFavorite) != 0, _cursor.getInt(_cursorIndexOfAutoSubscribe) != 0, _cursor.getLong(_cursorIndexOfFavTime), _cursor.getInt(_cursorIndexOfIsGive), _cursor.getInt(_cursorIndexOfUid), _cursor.getString(_cursorIndexOfBadgeText), _cursor.getString(_cursorIndexOfBadgeColor), _cursor.getInt(_cursorIndexOfFirstChapterId));
                _result = book;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

}
