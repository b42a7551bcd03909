/*
 * Gives Room a fixed history_op statement chosen by kind: 1 deletes a uid's rows, 0 deletes a
 * uid's rows up to an id, and any other kind assigns a uid to rows whose uid is zero or below.
 */
package app.book.db;

import androidx.room.SharedSQLiteStatement;

public final class HistoryOpStatement extends SharedSQLiteStatement {
    public final int kind;
    public HistoryOpStatement(androidx.room.RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 1:
                return "delete from `history_op` where uid=?";
            case 0:
                // Bind the id bound first and the uid second.
                return "delete from `history_op` where id <= ? and uid=?";
            default:
                return "update history_op set uid=? where uid<=0";
        }
    }
}
