/*
 * Reads and writes the user table through Room: the database constructor builds an insertion
 * adapter, an update adapter and shared statements, and the methods run them inside transactions
 * on the same RoomDatabase. insertUser first runs clearTable and then inserts, while loadUser
 * returns the newest logged-in row as a User. The int constructor only records kind and leaves
 * every other field null, so the database methods need an instance from the first constructor.
 */
package app.book.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.elritix.data.database.AppDatabase;

import entity.User;

/** Holds the state of several unrelated roles; {@code kind} tells which one is in use. */
public final class DataHelper {
    /**
     * Zero for the database-backed instance; only toString reads it, and there every value takes
     * the same branch.
     */
    public final int kind;
    public Object dataSource;
    /**
     * Cast to EntityInsertionAdapter by insertUser.
     */
    public Object cache;
    public Object payload;
    public Object metadata;
    /**
     * Holds the shared statement that clearTable acquires, executes and releases.
     */
    public Object tags;
    /**
     * Cast to EntityDeletionOrUpdateAdapter by saveUser.
     */
    public Object dao;
    /** The user table's database (LocalProvider's name for dataSource). */
    public Object __db;
    /** The same database, under the name the user history query reads it by. */
    public Object database;

    public DataHelper(AppDatabase database) {
        kind = 0;
        // dataSource, __db and database all hold this same instance; the methods below go through
        // dataSource.
        dataSource = database;
        __db = database;
        this.database = database;
        this.cache = new EntityAdapter(
                this, database, 19);

        this.payload = new UserWriteStatement(database, 0);

        this.dao = new UserWriteStatement(database, 1);

        this.tags = new UserStatement(database, 0);

        this.metadata = new UserStatement(database, 1);
    }

    public DataHelper(int kind) {
        this.kind = kind;
    }

    // CoreStore's logout reads this DAO as the account DAO and clears it.
    public void clear() {
        clearTable();
    }

    public void clearTable() {
        ((RoomDatabase) dataSource).assertNotSuspendingTransaction();
        // acquire compiles the statement on first use and reuses it afterwards while it is not
        // already handed out.
        androidx.sqlite.db.SupportSQLiteStatement statement = ((androidx.room.SharedSQLiteStatement) tags)
                .acquire();
        // The outer finally releases the statement back to the shared holder even when the update
        // throws, so the next acquire can reuse it.
        try {
            ((RoomDatabase) dataSource).beginTransaction();
            try {
                // Runs inside a transaction so the change commits only when
                // setTransactionSuccessful is reached; an exception skips that call and
                // endTransaction rolls back.
                statement.executeUpdateDelete();
                ((RoomDatabase) dataSource).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) dataSource).endTransaction();
            }
        } finally {
            ((androidx.room.SharedSQLiteStatement) tags).release(statement);
        }
    }

    public static void insertUser(DataHelper helper, User user) {
        // The clear commits in its own transaction before the insert transaction begins, so if the
        // insert throws, the table stays cleared.
        helper.clearTable();
        ((RoomDatabase) helper.dataSource).assertNotSuspendingTransaction();
        ((RoomDatabase) helper.dataSource)
                .beginTransaction();
        try {
            ((EntityInsertionAdapter) helper.cache)
                    .insert(user);
            ((RoomDatabase) helper.dataSource).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) helper.dataSource).endTransaction();
        }
    }

    /** Writes the changed user row (UploadAvatar1), the same update as saveUser. */
    public void updateUser(User user) {
        saveUser(user);
    }

    /** The signed-in user (loadUser: the latest login with a token), or null. */
    public User getCurrentUser() {
        return loadUser();
    }

    /**
     * Same result as getCurrentUser.
     */
    public User currentUser() {
        return loadUser();
    }

    public void saveUser(User user) {
        ((RoomDatabase) dataSource).assertNotSuspendingTransaction();
        ((RoomDatabase) dataSource)
                .beginTransaction();
        // handle matches the stored row by the entity's primary key; a user with no matching row
        // changes nothing.
        try {
            ((EntityDeletionOrUpdateAdapter) dao).handle(user);
            ((RoomDatabase) dataSource).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) dataSource).endTransaction();
        }
    }

    public User loadUser() {
        // The query has no bind arguments (count 0); ordering by lastLoginTime descending and
        // reading only the first row picks the most recent login whose token is set.
        final RoomSQLiteQuery query = RoomSQLiteQuery
                .acquire("select * from user where token is not NULL order by lastLoginTime desc", 0);

        ((RoomDatabase) dataSource).assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query((RoomDatabase) dataSource, query, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the result lacks that column.
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "nick");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email_verify");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "regTime");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipLevel");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipTime");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipExpiredTime");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coin");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "premium");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dedicated_premium");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "checkedIn");
            int columnIndex15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipState");
            int columnIndex16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginType");
            int columnIndex17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "token");
            int columnIndex18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginTime");
            int columnIndex19 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "followAuthorNumber");
            int columnIndex20 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "user_identity");
            // Stays null when the cursor is empty, which is what the method then returns.
            User user = null;
            Long valueOf;
            if (cursor.moveToFirst()) {
                int i = cursor.getInt(columnIndex);
                String string = cursor.getString(columnIndex2);
                String string2 = cursor.getString(columnIndex3);
                String string3 = cursor.getString(columnIndex4);
                String string4 = cursor.getString(columnIndex5);
                int i2 = cursor.getInt(columnIndex6);
                long j = cursor.getLong(columnIndex7);
                int i3 = cursor.getInt(columnIndex8);
                long j2 = cursor.getLong(columnIndex9);
                long j3 = cursor.getLong(columnIndex10);
                int i4 = cursor.getInt(columnIndex11);
                int i5 = cursor.getInt(columnIndex12);
                int i6 = cursor.getInt(columnIndex13);
                // Any nonzero stored value, such as 2, becomes true.
                boolean z = cursor.getInt(columnIndex14) != 0;
                boolean z2 = cursor.getInt(columnIndex15) != 0;
                int i7 = cursor.getInt(columnIndex16);
                // token and lastLoginTime are checked with isNull because User takes them as a
                // String and a Long that may be null; the other columns are read directly.
                String string5 = cursor.isNull(columnIndex17) ? null : cursor.getString(columnIndex17);
                valueOf = !cursor.isNull(columnIndex18) ? Long.valueOf(cursor.getLong(columnIndex18)) : null;
                user = new User(i, string, string2, string3, string4, i2, j, i3, j2, j3, i4, i5, i6,z, z2, i7, string5, valueOf, cursor.getInt(columnIndex19), cursor.getInt(columnIndex20));
            }
            return user;
        } finally {
            // Closes the cursor and returns the query to Room's pool, on success and on exception
            // alike; the query must not be used after release.
            cursor.close();
            query.release();
        }
    }

    @Override
    public String toString() {
        // The switch has only a default branch, so every kind returns Object's toString.
        switch (kind) {
        default:
            return super.toString();
    }
    }
}
