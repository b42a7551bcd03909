/*
 * Deletes or updates User rows matched by uid. With kind 0, createQuery gives a delete and
 * bindUser binds only uid. With any other kind, it gives a full-row update, and bindUser binds all
 * twenty columns and then uid again for the WHERE clause. Room's EntityDeletionOrUpdateAdapter
 * calls createQuery to build the statement and bind once per entity before running it.
 */
package app.book.db;

import com.elritix.data.database.AppDatabase;

import entity.User;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserWriteStatement extends androidx.room.EntityDeletionOrUpdateAdapter {

    // 0: delete by uid, otherwise: update all columns
    public final int kind;

    public UserWriteStatement(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `user` WHERE `uid` = ?";

            default:
                // OR ABORT stops this statement on a constraint conflict. uid appears twice, as
                // the new value at 1 and in WHERE at 21. Both are bound from the same field, so
                // this update never changes a row's uid.
                return "UPDATE OR ABORT `user` SET `uid` = ?,`nick` = ?,`avatar` = ?,`mobile` = ?,`email` = ?,`email_verify` = ?,`regTime` = ?,`vipLevel` = ?,`vipTime` = ?,`vipExpiredTime` = ?,`coin` = ?,`premium` = ?,`dedicated_premium` = ?,`checkedIn` = ?,`vipState` = ?,`lastLoginType` = ?,`token` = ?,`lastLoginTime` = ?,`followAuthorNumber` = ?,`user_identity` = ? WHERE `uid` = ?";

        }
    }


    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Both branches make the same call; the choice between delete and update binding happens
        // inside bindUser, on the same kind.
        switch (this.kind) {
            case 0:
                bindUser(statement, (User) obj);
                return;

            default:
                bindUser(statement, (User) obj);
                return;

        }
    }


    public final void bindUser(SupportSQLiteStatement statement, User user) {
        switch (this.kind) {
            case 0:
                // The delete has a single placeholder, so only uid is bound.
                statement.bindLong(1, (long) user.uid);
                return;
            default:
                statement.bindLong(1, (long) user.uid);
                // nick, avatar, mobile and email go straight to bindString; token and
                // lastLoginTime are the only fields checked for null and bound with bindNull.
                statement.bindString(2, user.nick);
                statement.bindString(3, user.avatar);
                statement.bindString(4, user.mobile);
                statement.bindString(5, user.email);
                statement.bindLong(6, (long) user.emailVerify);
                statement.bindLong(7, user.regTime);
                statement.bindLong(8, (long) user.vipLevel);
                statement.bindLong(9, user.vipTime);
                statement.bindLong(10, user.vipExpiredTime);
                statement.bindLong(11, (long) user.coin);
                statement.bindLong(12, (long) user.premium);
                statement.bindLong(13, (long) user.dedicatedPremium);
                // Booleans are written as 1 or 0, which matches the nonzero checks
                // UserQueryCallable uses to read them back.
                statement.bindLong(14, (long) (user.checkedIn ? 1 : 0));
                statement.bindLong(15, (long) (user.vipState ? 1 : 0));
                statement.bindLong(16, (long) user.lastLoginType);
                String str = user.token;
                if (str == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, str);
                }
                Long l = user.lastLoginTime;
                if (l == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, l.longValue());
                }
                statement.bindLong(19, (long) user.followAuthorNumber);
                statement.bindLong(20, (long) user.userIdentity);
                // The WHERE uid takes the same value as placeholder 1, so the row is matched by
                // its current uid.
                statement.bindLong(21, (long) user.uid);
                return;
        }
    }
}
