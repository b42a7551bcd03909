/*
 * Runs a prepared Room query on the download table and turns its rows into Download objects, using
 * the database held by a DownloadTaskQueue. The queue must come from its AppDatabase constructor,
 * because call casts its executor field to RoomDatabase. Kind 0 yields one Download or null, and
 * any other kind yields a list of every row. finalize hands the query back through release.
 */
package app.book.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;


import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.BookCover2;
import app.model.Download;

public final class DownloadQueryCallable implements Callable {

    // 0 reads a single download, any other value reads all matching downloads
    public final int queryType;
    /**
     * Read on every call and released only in finalize, so call may run more than once until this
     * object is collected.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Used only for its executor field, which must hold the database.
     */
    public final DownloadTaskQueue queue;

    public DownloadQueryCallable(DownloadTaskQueue queue, RoomSQLiteQuery sInstance, int type) {
        this.queryType = type;
        this.queue = queue;
        this.statement = sInstance;
    }

    @Override
    public final Object call() {
        int type = this.queryType;
        RoomSQLiteQuery sInstance = this.statement;
        DownloadTaskQueue queue = this.queue;
        switch (type) {
            case 0: {
                Download download;
                // Runs the query without copying the cursor and without a cancellation signal. The
                // finally block closes the cursor even when a column lookup throws.
                Cursor cursor = androidx.room.util.DBUtil.query((RoomDatabase) queue.executor, sInstance, false, null);
                try {
                    // Each lookup throws if the result lacks that column, so the query must select
                    // all eleven columns by these names.
                    int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int bookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
                    int bookNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
                    int subClassNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subClassName");
                    int downloadStateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "downloadState");
                    int downloadedChapterNumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "downloadedChapterNum");
                    int chapterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
                    int updateTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int downloadingChapterNumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "downloadingChapterNum");
                    int vertIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vert");
                    int horzIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "horz");
                    // Only the first row is read. Any further rows are ignored, and a query that
                    // returns no rows gives null.
                    if (cursor.moveToFirst()) {
                        int userId = cursor.getInt(userIdIndex);
                        int bookId = cursor.getInt(bookIdIndex);
                        String bookName = cursor.getString(bookNameIndex);
                        String subClassName = cursor.getString(subClassNameIndex);
                        int downloadState = cursor.getInt(downloadStateIndex);
                        int downloadedChapterNum = cursor.getInt(downloadedChapterNumIndex);
                        int chapterId = cursor.getInt(chapterIdIndex);
                        long updateTime = cursor.getLong(updateTimeIndex);
                        int downloadingChapterNum = cursor.getInt(downloadingChapterNumIndex);
                        // The cover is null only when both vert and horz are NULL. Otherwise a
                        // missing side becomes an empty string, so vert "a" with horz NULL gives
                        // BookCover2("a", "").
                        BookCover2 badge = (cursor.isNull(vertIndex) && cursor.isNull(horzIndex)) ? null : new BookCover2(cursor.isNull(vertIndex) ? "" : cursor.getString(vertIndex), cursor.isNull(horzIndex) ? "" : cursor.getString(horzIndex));
                        // The cover goes in before downloadState, which is not the order the
                        // columns were read in.
                        download = new Download(userId, bookId, bookName, subClassName, badge, downloadState, downloadedChapterNum, chapterId, updateTime, downloadingChapterNum);
                    } else {
                        download = null;
                    }
                    return download;
                } finally {
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = androidx.room.util.DBUtil.query((RoomDatabase) queue.executor, sInstance, false, null);
                try {
                    int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int bookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
                    int bookNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
                    int subClassNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subClassName");
                    int downloadStateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "downloadState");
                    int downloadedChapterNumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "downloadedChapterNum");
                    int chapterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
                    int updateTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int downloadingChapterNumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "downloadingChapterNum");
                    int vertIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vert");
                    int horzIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "horz");
                    // Sized to the row count up front. With no rows the loop never runs, and the
                    // result is an empty list rather than null.
                    ArrayList downloads = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // one.
                    while (cursor.moveToNext()) {
                        int userId = cursor.getInt(userIdIndex);
                        int bookId = cursor.getInt(bookIdIndex);
                        String bookName = cursor.getString(bookNameIndex);
                        String subClassName = cursor.getString(subClassNameIndex);
                        int downloadState = cursor.getInt(downloadStateIndex);
                        int downloadedChapterNum = cursor.getInt(downloadedChapterNumIndex);
                        int chapterId = cursor.getInt(chapterIdIndex);
                        long updateTime = cursor.getLong(updateTimeIndex);
                        int downloadingChapterNum = cursor.getInt(downloadingChapterNumIndex);
                        // Uses the same cover rule as the single-row branch.
                        BookCover2 badge = (cursor.isNull(vertIndex) && cursor.isNull(horzIndex)) ? null : new BookCover2(cursor.isNull(vertIndex) ? "" : cursor.getString(vertIndex), cursor.isNull(horzIndex) ? "" : cursor.getString(horzIndex));
                        Download download = new Download(userId, bookId, bookName, subClassName, badge, downloadState, downloadedChapterNum, chapterId, updateTime, downloadingChapterNum);
                        // Rows are appended in cursor order, so any ORDER BY in the query carries
                        // over to the list.
                        downloads.add(download);
                    }
                    return downloads;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        switch (this.queryType) {
            case 0:
                RoomSQLiteQuery query = this.statement;
                // Returns the query to Room's shared pool. After this, call must not run again on
                // this instance.
                query.release();
                return;
            default:
                RoomSQLiteQuery defaultQuery = this.statement;
                defaultQuery.release();
                return;
        }
    }
}
