package app.book.db;

import androidx.room.RoomDatabase;

/**
 * The DAO that AppDatabase.historyOpDao() hands out for the history_op table. Its callers
 * (BookDataRepository) run their reads on database and delete every row of one uid through
 * deleteByUidStatement.
 */
public final class HistoryOpDao {
    public final RoomDatabase database;
    public final HistoryOpStatement deleteByUidStatement;

    public HistoryOpDao(RoomDatabase database) {
        this.database = database;
        this.deleteByUidStatement = new HistoryOpStatement(database, 1);
    }
}
