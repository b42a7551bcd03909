/*
 * Runs one of two per-user maintenance jobs, chosen by kind. Kind 0 renumbers the book shelf's
 * ordering columns in two passes over the shelf. Any other kind reads the user's download rows
 * straight from the download table, builds Download objects from them, and then tidies the queue
 * through the owner. Both jobs reach the database through the owner's holder and touch only rows
 * for the user id given at construction.
 */
package com.elritix.data.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.book.db.BookShelfDao;
import app.book.db.DownloadTaskQueue;

import entity.BookBadge;
import entity.BookShelfItem;
import app.model.Download;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import app.util.ModelMappersKt;

public final class SyncTask implements Runnable {

    public final int kind;
    public final LocalProvider owner;
    public final int userId;

    public SyncTask(LocalProvider owner, int uId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.userId = uId;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int position = 0;
        int index = 0;
        LocalProvider owner = this.owner;
        switch (kind) {
            case 0: {
                // Renumber the shelf order, first inside folders, then across the whole shelf.
                ModelMappersKt.requireParameterNotNull(owner, "this$0");
                AppDatabaseHolder holder = owner.database;
                BookShelfDao bookShelfDao = holder.database.bookShelfDao();
                final int userId = this.userId;
                // The shelf in orderFile order; its size is also the top value in the second pass.
                final ArrayList<BookShelfItem> shelf = bookShelfDao.getShelfByOrderFile(userId);
                final Iterator<BookShelfItem> iter1 = shelf.iterator();
                AppDatabase database;
                while (true) {
                    boolean hasNext = iter1.hasNext();
                    // database is assigned before the exit check, so it is set after the loop even
                    // when the shelf is empty.
                    database = holder.database;
                    if (!hasNext) {
                        break;
                    }
                    BookShelfItem next = iter1.next();
                    int nextIndex = index + 1;
                    // Throws once the counter has wrapped past Integer.MAX_VALUE.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Each entry's orderFile becomes its position in this list, counting from 0,
                    // matched by tId.
                    database.bookShelfDao().updateOrderFile(index, next.tId, userId);
                    index = nextIndex;
                }

                // Second pass over the shelf in its other order; values count down from the first
                // list's size.
                for (Object obj : database.bookShelfDao().getShelfByOrder(userId)) {
                    int nextPosition = position + 1;
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    BookShelfItem bookShelfItem = (BookShelfItem) obj;
                    // Entries with no children are updated by tId and bookId, entries with
                    // children by tId alone; with 3 entries, positions 0, 1 and 2 get 3.0, 2.0 and
                    // 1.0.
                    if (bookShelfItem.childCount <= 0) {
                        database.bookShelfDao().updateBookInfo((float) shelf.size() - position, userId, bookShelfItem.tId, bookShelfItem.bookId);
                    } else {
                        database.bookShelfDao().updateOrderByTid((float) shelf.size() - position, bookShelfItem.tId, userId);
                    }
                    position = nextPosition;
                }
                return;
            }
            default: {
                // Restore the download queue: drop empty entries, reset unfinished ones.
                final int userId2 = this.userId;
                ModelMappersKt.requireParameterNotNull(owner, "this$0");
                DownloadTaskQueue downloadDao = owner.database.database.downloadDao();
                downloadDao.getClass();
                // Rows are ordered by downloadState and limited to this user by the single
                // parameter.
                RoomSQLiteQuery statementAcquire = RoomSQLiteQuery.acquire("select * from download where userId=? order by downloadState", 1);
                statementAcquire.bindLong(1, userId2);
                // The DAO's executor field holds the RoomDatabase that the query runs on.
                RoomDatabase db = (RoomDatabase) downloadDao.executor;
                db.assertNotSuspendingTransaction();
                // No copy of the cursor and no cancellation signal; the cursor stays open until
                // the finally block.
                Cursor cursor = androidx.room.util.DBUtil.query(db, statementAcquire, false, null);
                ArrayList<Download> queue;
                try {
                    // Column indexes are resolved once by name, and a missing column throws before
                    // any row is read.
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
                    queue = new ArrayList<Download>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int rowUserId = cursor.getInt(userIdIndex);
                        int bookId = cursor.getInt(bookIdIndex);
                        String bookName = cursor.getString(bookNameIndex);
                        String subClassName = cursor.getString(subClassNameIndex);
                        int downloadState = cursor.getInt(downloadStateIndex);
                        int downloadedChapterNum = cursor.getInt(downloadedChapterNumIndex);
                        int chapterId = cursor.getInt(chapterIdIndex);
                        BookBadge bookBadge = null;
                        long updateTime = cursor.getLong(updateTimeIndex);
                        int downloadingChapterNum = cursor.getInt(downloadingChapterNumIndex);
                        // A badge is built only when vert or horz is non-null; it keeps null for
                        // whichever one is missing, and a row with both null gets no badge.
                        if (!cursor.isNull(vertIndex) || !cursor.isNull(horzIndex)) {
                            String vert = cursor.isNull(vertIndex) ? null : cursor.getString(vertIndex);
                            bookBadge = new BookBadge(vert, cursor.isNull(horzIndex) ? null : cursor.getString(horzIndex));
                        }
                        queue.add(new Download(rowUserId, bookId, bookName, subClassName, bookBadge, downloadState, downloadedChapterNum, chapterId, updateTime, downloadingChapterNum));
                    }
                } finally {
                    // Closing the cursor and releasing the pooled query run even if reading a row
                    // throws.
                    cursor.close();
                    statementAcquire.release();
                }
                for (Download _download : queue) {
                    // An entry with no downloaded chapter is passed to removeBookShelfEntry; one
                    // with chapters and a non-zero state has its progress reset with three zeros;
                    // entries in state 0 that have chapters stay as they are.
                    if (_download.downloadedChapterNum == 0) {
                        owner.removeBookShelfEntry(_download.bookId, userId2);
                    } else if (_download.downloadState != 0) {
                        owner.updateDownloadProgress(_download.bookId, userId2, 0, 0, 0);
                    }
                }
                return;
            }
        }
    }
}
