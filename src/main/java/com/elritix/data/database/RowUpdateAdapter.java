/*
 * Deletes or updates reading_statistic rows matched on date and userId, with kind choosing the
 * SQL. Any kind other than 0 deletes.
 */
package com.elritix.data.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.ReadingStatistic;

/** reading_statistic rows by (date, userId): kind 0 updates a row, kind 1 deletes it. */
public final class RowUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public RowUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind == 0) {
            return "UPDATE OR ABORT `reading_statistic` SET `date` = ?,`userId` = ?,`totalTimeSeconds` = ?,`pendingTimeSeconds` = ? WHERE `date` = ? AND `userId` = ?";
        }
        return "DELETE FROM `reading_statistic` WHERE `date` = ? AND `userId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        ReadingStatistic statistic = (ReadingStatistic) entity;
        // key is the index of the first WHERE placeholder. Kind 0 binds the four SET values at 1
        // to 4, so date goes to 5 and userId to 6; a delete binds them at 1 and 2.
        int key = 1;
        if (kind == 0) {
            RowAdapter.bindStatistic(statement, statistic);
            key = 5;
        }
        statement.bindLong(key, statistic.date);
        statement.bindLong(key + 1, statistic.userId);
    }
}
