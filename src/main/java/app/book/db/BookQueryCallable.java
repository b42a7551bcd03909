/*
 * Runs a prepared Room query against the database held in dao.first and maps the cursor to one of
 * two result shapes, chosen by kind. Kind 0 collects the first column of every row into an int
 * array. Any other kind reads the first row's first column as a Boolean. Both branches close the
 * cursor in finally, and finalize releases the query.
 */
package app.book.db;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class BookQueryCallable implements Callable {
    public final int kind;
    public final TaggedHolder dao;
    public final androidx.room.RoomSQLiteQuery query;

    public BookQueryCallable(TaggedHolder bookDao, androidx.room.RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        dao = bookDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Boolean bool = false;
        androidx.room.RoomSQLiteQuery query = this.query;
        TaggedHolder dao = this.dao;
        switch (kind) {
            case 0:
                Cursor cursor = androidx.room.util.DBUtil.query((androidx.room.RoomDatabase) dao.first, query, false, null);
                try {
                    // The array is sized from getCount before iterating, so rows holding 5, 7 and
                    // 9 give {5, 7, 9}, and an empty result gives a zero-length array.
                    int[] values = new int[cursor.getCount()];
                    int i = 0;
                    while (cursor.moveToNext()) {
                        values[i] = cursor.getInt(0);
                        i++;
                    }

                    return values;
                } finally {
                    cursor.close();
                }
            default:
                Cursor flagCursor = androidx.room.util.DBUtil.query((androidx.room.RoomDatabase) dao.first, query, false, null);
                try {
                    // Any nonzero value maps to true and 0 maps to false. When there is no row,
                    // the result stays false.
                    if (flagCursor.moveToFirst()) {
                        boolean z = true;
                        if (flagCursor.getInt(0) == 0) {
                            z = false;
                        }
                        bool = Boolean.valueOf(z);
                    }
                    return bool;
                } finally {
                    flagCursor.close();
                }
        }
    }

    @Override
    public final void finalize() {
        // Both branches release the query, so kind plays no part here.
        int i = kind;
        androidx.room.RoomSQLiteQuery query = this.query;
        switch (i) {
            case 0:
                query.release();
                return;
            default:
                query.release();
                return;
        }
    }
}
