package app.book.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Drops a user's subscription records of one book before the whole-book record is written.
 * Callers bind bookId first and userId second.
 */
public final class SubscribeRecordStatement extends SharedSQLiteStatement {

    public SubscribeRecordStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from subscribe where bookId=? and userId=?";
    }
}
