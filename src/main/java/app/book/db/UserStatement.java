/*
 * A shared statement on the user table with no parameters: kind 0 sets token to NULL on every row,
 * and any other kind deletes every user row.
 */
package app.book.db;

import androidx.room.SharedSQLiteStatement;

import com.elritix.data.database.AppDatabase;

public final class UserStatement extends SharedSQLiteStatement {

    // 0: clear token, otherwise: delete all users
    public final int kind;

    public UserStatement(AppDatabase database, int i) {

        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "update user set token=NULL";
            default:
                return "delete from user";
        }
    }
}
