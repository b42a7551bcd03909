package app.book.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The DAO that AppDatabase.userRecordDao() hands out for the user table. LocalProvider.deleteUser
 * binds the signed-out user's id to userStatement, which clears that user's token and keeps the
 * rest of the row (UserStatement kind 0 does the same for every row).
 */
public final class UserRecordDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement userStatement;

    public UserRecordDao(RoomDatabase database) {
        this.database = database;
        this.userStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // A login hands the logged-out shelf edits to the user (as history_op and library are).
                return "update shelf_op set uid=? where uid<=0";
            }
        };
    }
}
