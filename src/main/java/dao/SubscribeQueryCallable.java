package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.book.db.SubscribeDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a one-column query of the subscribe table each time Room's flowable asks: kind 1 reads the
 * "entire" flags (as Booleans), kind 0 the chapter ids. The query is released when the callable
 * is collected, as Room's own callables do.
 */
public final class SubscribeQueryCallable implements Callable<List<Object>> {
    public final SubscribeDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public SubscribeQueryCallable(SubscribeDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public List<Object> call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            ArrayList<Object> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                if (cursor.isNull(0)) {
                    rows.add(null);
                } else if (kind == 1) {
                    rows.add(cursor.getInt(0) != 0);
                } else {
                    rows.add(cursor.getInt(0));
                }
            }
            return rows;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
