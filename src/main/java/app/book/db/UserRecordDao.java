package app.book.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The DAO that AppDatabase.userRecordDao() hands out. LocalProvider.saveLoggedInUser binds the user's id
 * to userStatement, which gives the shelf edits made while logged out to that user.
 */
public final class UserRecordDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement userStatement;

    public UserRecordDao(RoomDatabase database) {
        this.database = database;
        // A login hands the logged-out shelf edits to the user (as history_op and library are).
        this.userStatement = new ShelfOpQuery(database, 1);
    }
}
