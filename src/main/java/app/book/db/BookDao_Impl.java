/*
 * Reads and writes rows of the book table through Room. getBook runs a one-row select by bookId
 * and maps every column into a Book. saveBook inserts a Book through the entity adapter inside a
 * transaction. The static saveBooks walks a list, fetches each stored row with getBook to compare
 * against it, and writes through saveBook only when the chapter update time differs or the book is
 * new. All paths share the one database handle, and both getBook and saveBook assert that the
 * calling thread is not suspending a transaction before they touch it.
 */
package app.book.db;

import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;

import entity.Book;
import entity.BookBadge;

public final class BookDao_Impl extends BookDao {
    /**
     * The Room database every query and transaction here runs against; the adapter and statements
     * built in the constructor are bound to this same instance.
     */
    public final androidx.room.RoomDatabase database;

    /**
     * Insert adapter that saveBook hands each Book to; the SQL and conflict handling it uses live
     * in EntityAdapter.
     */
    public final EntityAdapter insertAdapter;

    public final BookUpdateQuery bookUpdateStatement;

    public final BookUpdateQuery bookDeleteStatement;

    public final BookUpdateQuery bookResetStatement;

    /**
     * Every helper is created against the database passed in, so they share its connection and
     * transaction state with getBook and saveBook.
     */
    public BookDao_Impl(androidx.room.RoomDatabase database2) {
        this.database = database2;
        this.insertAdapter = new EntityAdapter(this, database2, 9);
        new BookUpdateQuery(database2, 0);
        new BookUpdateQuery(database2, 1);
        this.bookUpdateStatement = new BookUpdateQuery(database2, 2);
        this.bookDeleteStatement = new BookUpdateQuery(database2, 3);
        this.bookResetStatement = new BookUpdateQuery(database2, 4);
        new BookUpdateQuery(database2, 5);
    }

    // Stores books that are new or whose chapterUpdateTime changed, stamping bookUpdateTime with the current time.
    // When merging, the stored chapterLatestUpdate is kept and bookUpdateState is raised if a newer chapter arrived.
    public static void saveBooks(BookDao_Impl dao, ArrayList bookList, boolean merge) {
        // The raw list is cast element by element, so a non-Book element throws
        // ClassCastException. Each book costs one select and at most one insert transaction.
        // Nothing wraps the whole loop in a transaction, so if a later book fails, the earlier
        // books stay saved.
        for (Book book : (ArrayList<Book>) bookList) {
            // A null result means no row with this bookId exists yet, which selects the new-book
            // branch below.
            Book storedBook = dao.getBook(book.bookId);
            if (storedBook == null) {
                // The current time is stored in whole seconds, so the division drops the
                // milliseconds. For example, 5,999 ms becomes 5.
                dao.saveBook(Book.copy(book, null, 0, null, null, 0, null, 0L, System.currentTimeMillis() / 1000L, 0L, false,
                        -2097153));
                // A new book has no stored row to compare against, so the time check below is
                // skipped.
                continue;
            }
            long storedUpdateTime = storedBook.chapterUpdateTime;
            long updateTime = book.chapterUpdateTime;
            // When the stored and incoming chapter times are equal, nothing is written, even if
            // other fields differ. The stored row, including its bookUpdateState, is left as it
            // was.
            if (storedUpdateTime != updateTime) {
                if (merge) {
                    // && binds tighter than ||, so the flag is true when the stored flag is
                    // already set, or when the incoming time is newer and the last chapter id
                    // changed. Example with stored time 100, stored id 7 and stored flag false:
                    // incoming (120, id 8) gives true, (120, id 7) gives false, and (90, id 8)
                    // gives false. Once the stored flag is true, it stays true on every merge.
                    boolean updated = updateTime > storedUpdateTime && book.lastChapterId != storedBook.lastChapterId || storedBook.bookUpdateState;
                    // The stored chapterLatestUpdate is carried forward rather than taken from the
                    // incoming book, and the computed flag goes in the slot after it.
                    dao.saveBook(Book.copy(book, null, 0, null, null, 0, null, 0L, System.currentTimeMillis() / 1000L, storedBook.chapterLatestUpdate, updated,
                            -23068673));
                    continue;
                }
                // Without merge, the stored chapterLatestUpdate is still carried forward, but
                // false is passed in the slot where the merge path passes the computed flag.
                dao.saveBook(Book.copy(book, null, 0, null, null, 0, null, 0L, System.currentTimeMillis() / 1000L, storedBook.chapterLatestUpdate, false,
                        -6291457));
            }
        }
    }

    /** saveBooks under the name the local provider's shelf replacement calls. */
    public static void mergeBooks(BookDao_Impl dao, ArrayList bookList, boolean merge) {
        saveBooks(dao, bookList, merge);
    }

    /**
     * Returns null when no row matches. Only the first row is read if several match. Columns are
     * looked up by name, so their order in the table does not matter, but a missing column makes
     * getColumnIndexOrThrow throw before any row is read.
     */
    @Override
    public final Book getBook(int bookId) {
        Book _result;
        // The query object comes from Room's shared pool and must go back to it; the finally block
        // below releases it on every exit path.
        androidx.room.RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from book where bookId=?", 1);
        // Binds bookId to the single placeholder, which is 1-based.
        _statement.bindLong(1, (long) bookId);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false);
        try {
            int _cursorIndexOfBookId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
            int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfChapterCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
            int _cursorIndexOfAuthorName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
            int _cursorIndexOfAuthorId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
            int _cursorIndexOfCaption = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
            int _cursorIndexOfShortCaption = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shortCaption");
            int _cursorIndexOfCategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            int _cursorIndexOfSubcategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subcategory");
            int _cursorIndexOfLastChapterId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
            int _cursorIndexOfLastChapterTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle");
            int _cursorIndexOfChapterUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUpdateTime");
            int _cursorIndexOfVoteNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "voteNumber");
            int _cursorIndexOfReadNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "readNumber");
            int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            int _cursorIndexOfTags = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            int _cursorIndexOfWordCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
            int _cursorIndexOfSectionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
            int _cursorIndexOfEntireSubscribe = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "entireSubscribe");
            int _cursorIndexOfBookUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateTime");
            int _cursorIndexOfChapterLatestUpdate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLatestUpdate");
            int _cursorIndexOfEvaluation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "evaluation");
            int _cursorIndexOfBookUpdateState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState");
            int _cursorIndexOfScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            int _cursorIndexOfBookTag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookTag");
            int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            int _cursorIndexOfCopyright = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
            int _cursorIndexOfIsOriginal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isOriginal");
            int _cursorIndexOfAgeClass = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ageClass");
            int _cursorIndexOfAuthorHomeLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorHomeLink");
            int _cursorIndexOfTotalPv = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "totalPv");
            int _cursorIndexOfVipBookLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vipBookLabel");
            int _cursorIndexOfBookVip = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bookVip");
            int _cursorIndexOfIsVipPreempt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isVipPreempt");
            int _cursorIndexOfVert = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vert");
            int _cursorIndexOfHorz = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "horz");
            // Only the first row is mapped; an empty cursor falls to the else branch and yields
            // null.
            if (_cursor.moveToFirst()) {
                int _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                int _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
                String _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
                int _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
                String _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
                String _tmpShortCaption = _cursor.getString(_cursorIndexOfShortCaption);
                String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                String _tmpSubcategory = _cursor.getString(_cursorIndexOfSubcategory);
                int _tmpLastChapterId = _cursor.getInt(_cursorIndexOfLastChapterId);
                String _tmpLastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
                long _tmpChapterUpdateTime = _cursor.getLong(_cursorIndexOfChapterUpdateTime);
                int _tmpVoteNumber = _cursor.getInt(_cursorIndexOfVoteNumber);
                int _tmpReadNumber = _cursor.getInt(_cursorIndexOfReadNumber);
                int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                String _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                String _tmpTags = _cursor.getString(_cursorIndexOfTags);
                int _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
                int _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
                // The boolean is stored as an integer, and any nonzero value reads as true.
                boolean _tmpEntireSubscribe = _cursor.getInt(_cursorIndexOfEntireSubscribe) != 0;
                long _tmpBookUpdateTime = _cursor.getLong(_cursorIndexOfBookUpdateTime);
                long _tmpChapterLatestUpdate = _cursor.getLong(_cursorIndexOfChapterLatestUpdate);
                String _tmpEvaluation = _cursor.getString(_cursorIndexOfEvaluation);
                boolean _tmpBookUpdateState = _cursor.getInt(_cursorIndexOfBookUpdateState) != 0;
                float _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
                String _tmpBookTag = _cursor.getString(_cursorIndexOfBookTag);
                long _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                String _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
                int _tmpIsOriginal = _cursor.getInt(_cursorIndexOfIsOriginal);
                String _tmpAgeClass = _cursor.getString(_cursorIndexOfAgeClass);
                String _tmpAuthorHomeLink = _cursor.getString(_cursorIndexOfAuthorHomeLink);
                String _tmpTotalPv = _cursor.getString(_cursorIndexOfTotalPv);
                int _tmpVipBookLabel = _cursor.getInt(_cursorIndexOfVipBookLabel);
                int _tmpBookVip = _cursor.getInt(_cursorIndexOfBookVip);
                int _tmpIsVipPreempt = _cursor.getInt(_cursorIndexOfIsVipPreempt);
                BookBadge _tmpBookBadge = null;
                // A badge is built only when at least one of vert and horz is non-NULL; when both
                // are NULL, the Book gets a null badge. For example, vert "a" with horz NULL gives
                // BookBadge("a", null).
                if (!(_cursor.isNull(_cursorIndexOfVert) && _cursor.isNull(_cursorIndexOfHorz))) {
                    String _tmpVert = null;
                    if (!_cursor.isNull(_cursorIndexOfVert)) {
                        _tmpVert = _cursor.getString(_cursorIndexOfVert);
                    }
                    String _tmpHorz = null;
                    if (!_cursor.isNull(_cursorIndexOfHorz)) {
                        _tmpHorz = _cursor.getString(_cursorIndexOfHorz);
                    }
                    _tmpBookBadge = new BookBadge(_tmpVert, _tmpHorz);
                }
                // The badge goes sixth, between authorId and caption, not in column-lookup order.
                // Arguments of the same type are matched by position only, so a change to the Book
                // constructor's order would mis-map them without any compile error.
                _result = new Book(_tmpBookId, _tmpName, _tmpChapterCount, _tmpAuthorName, _tmpAuthorId, _tmpBookBadge, _tmpCaption, _tmpShortCaption, _tmpCategory, _tmpSubcategory, _tmpLastChapterId, _tmpLastChapterTitle, _tmpChapterUpdateTime, _tmpVoteNumber, _tmpReadNumber, _tmpStatus, _tmpLabel, _tmpTags, _tmpWordCount, _tmpSectionId, _tmpEntireSubscribe, _tmpBookUpdateTime, _tmpChapterLatestUpdate, _tmpEvaluation, _tmpBookUpdateState, _tmpScore, _tmpBookTag, _tmpCreateTime, _tmpCopyright, _tmpIsOriginal, _tmpAgeClass, _tmpAuthorHomeLink, _tmpTotalPv, _tmpVipBookLabel, _tmpBookVip, _tmpIsVipPreempt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally happens even when mapping
            // throws, so neither the cursor nor the pooled query is leaked.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
     * back; on success, endTransaction commits it.
     */
    @Override
    public final void saveBook(Book book) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(book);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
