package com.elritix.data.useraction.database;

import androidx.room.RoomDatabase;

import useraction.db.UserActionTransactionHelper;

/**
 * The user-action database (file "<package>.user.action.db", opened by
 * userdb.UserActionDatabaseProvider): it keeps when each popup was last shown, in
 * user_action_show_time. Schema version 3; the 2→3 step adds floatDialogClose
 * (AppDatabaseMigration index 4).
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract UserActionTransactionHelper userActionDao();
}
