/*
 * Reusable Room delete statement on user_action_show_time whose SQL is chosen by kind.
 */
package useraction.db;

import androidx.room.SharedSQLiteStatement;

import com.elritix.data.useraction.database.AppDatabase;

public final class UserActionDeleteQuery extends SharedSQLiteStatement {
    public final int kind;

    public UserActionDeleteQuery(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Kind 0 deletes rows whose showTime is at or below the bound argument; any other kind
        // clears the whole table.
        return kind == 0
                ? "delete from user_action_show_time where showTime<= ?"
                : "delete from user_action_show_time";
    }
}
