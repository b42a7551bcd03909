package app.book.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.User;

/**
 * Delete (kind 0) or update (kind 1) of one row of the user table, matched by its uid.
 */
public final class UserAdapter extends EntityDeletionOrUpdateAdapter<User> {
    public final int kind;

    public UserAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind == 0) {
            return "DELETE FROM `user` WHERE `uid` = ?";
        }
        return "UPDATE OR ABORT `user` SET `uid` = ?,`nick` = ?,`avatar` = ?,`mobile` = ?,`email` = ?,`email_verify` = ?,`regTime` = ?,`vipLevel` = ?,`vipTime` = ?,`vipExpiredTime` = ?,`coin` = ?,`premium` = ?,`dedicated_premium` = ?,`checkedIn` = ?,`vipState` = ?,`lastLoginType` = ?,`token` = ?,`lastLoginTime` = ?,`followAuthorNumber` = ?,`user_identity` = ? WHERE `uid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, User user) {
        if (kind == 0) {
            statement.bindLong(1, user.uid);
            return;
        }
        // The same columns and order as the insert adapter, then the uid of the WHERE clause.
        EntityAdapter.bindUser(statement, user);
        statement.bindLong(21, user.uid);
    }
}
