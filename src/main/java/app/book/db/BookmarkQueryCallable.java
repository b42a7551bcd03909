/*
 * Runs one prepared Room query on the DAO's database and turns each cursor row into a
 * BookmarkEntity. Column positions are looked up by name on every call. Each call opens and closes
 * its own cursor. The query object is shared across calls and is released only when this callable
 * is finalized, so it stays bound for the callable's whole life.
 */
package app.book.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import entity.BookmarkEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A bookmark query run on the bookmark DAO's database, each row read into a BookmarkEntity (the
 * same columns as ProfileDataRepository.getBookmarks). The query is run again on every call, as
 * RxRoom's flowables do on each table change, and released in finalize.
 */
public final class BookmarkQueryCallable implements Callable<List<BookmarkEntity>> {
    public final BookmarkDao dao;
    public final RoomSQLiteQuery query;

    public BookmarkQueryCallable(BookmarkDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<BookmarkEntity> call() {
        // The false flag asks Room not to copy the cursor into memory, and the null means the
        // query has no cancellation signal.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Each lookup throws if its column is absent, so a query that does not select all nine
            // columns fails here before any row is read.
            int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
            int chapterPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterPosition");
            int indexPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "indexPosition");
            int chapterTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterTitle");
            int markDescIndex = CursorUtil.getColumnIndexOrThrow(cursor, "markDesc");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // An empty result gives an empty list, never null.
            List<BookmarkEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The constructor takes userId last, unlike the bookmark insert, where it is the
                // second column, so the argument order must follow the constructor rather than the
                // table.
                BookmarkEntity bookmark = new BookmarkEntity(cursor.getInt(bookIdIndex), cursor.getInt(chapterIdIndex),
                        cursor.getInt(chapterPositionIndex), cursor.getInt(indexPositionIndex),
                        cursor.getString(chapterTitleIndex), cursor.getString(markDescIndex),
                        cursor.getLong(createTimeIndex), cursor.getInt(userIdIndex));
                // The id is not a constructor argument, so it is set after construction.
                bookmark.id = cursor.getInt(idIndex);
                rows.add(bookmark);
            }
            return rows;
        } finally {
            // This runs even when a column lookup or a read throws, so the cursor is never left
            // open.
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // The query goes back to Room for reuse, so its bindings cannot be relied on once it is
        // released.
        query.release();
    }
}
