/*
 * Backs the app's single table of per-id show times, user_action_show_time, at schema version 3.
 * The open helper creates, drops and validates that table, and the invalidation tracker watches
 * it. userActionDao lazily builds one DAO together with its insert adapter. Room calls
 * createOpenHelper and createInvalidationTracker while building the database. Later, onOpen gives
 * the opened connection to the base class and starts change tracking. clearAllTables empties the
 * table inside a transaction and then compacts the file.
 */
package com.elritix.data.useraction.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import useraction.db.UserActionTransactionHelper;
import useraction.entity.UserActionShowTime;

/**
 * Written by hand in the shape Room 2.6.1 generates (the tree has no room-compiler): one table,
 * user_action_show_time, schema version 3. Room.databaseBuilder finds this class by name.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Null until the first userActionDao call; being volatile, a thread that reads it non-null
     * outside the lock also sees the DAO's database and operationList already set.
     */
    public volatile UserActionTransactionHelper userActionDao;

    @Override
    public final UserActionTransactionHelper userActionDao() {
        // Fast path without locking once the DAO exists; the second check inside the lock stops
        // two racing first calls from building two DAOs.
        if (this.userActionDao != null) {
            return this.userActionDao;
        }
        synchronized (this) {
            if (this.userActionDao == null) {
                // The adapter is attached before the DAO is published in the volatile field.
                UserActionTransactionHelper dao = new UserActionTransactionHelper();
                dao.database = this;
                // save overwrites the row of the same id (TaggedDelegate.updateShowTime relies on it).
                dao.operationList = new EntityInsertionAdapter<UserActionShowTime>(this) {
                    @Override
                    protected String createQuery() {
                        return "INSERT OR REPLACE INTO `user_action_show_time` (`id`,`showTime`,`floatDialogClose`) VALUES (?,?,?)";
                    }

                    @Override
                    protected void bind(SupportSQLiteStatement statement, UserActionShowTime entity) {
                        // Positions are 1-based and follow the column order of the INSERT; every
                        // field is bound as an integer.
                        statement.bindLong(1, entity.id);
                        statement.bindLong(2, entity.showTime);
                        // The column is INTEGER NOT NULL, so true is stored as 1 and false as 0.
                        statement.bindLong(3, entity.floatDialogClose ? 1 : 0);
                    }
                };
                this.userActionDao = dao;
            }
            return this.userActionDao;
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 is the schema version; the two equal strings are the identity hash and the legacy
        // hash that RoomOpenHelper compares with room_master_table when an existing file is
        // opened.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is the primary key and every column is NOT NULL; onValidateSchema below must
                // describe exactly these columns or opening fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_action_show_time` (`id` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, `floatDialogClose` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 keeps the identity hash checked on later opens, so it must stay equal to
                // the strings passed to RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '080d624a29021b46d2bc5efd6e7e6477')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `user_action_show_time`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored before tracking starts so the base class holds it for
                // later queries.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops any full-text sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(3);
                // The 1 marks id as the first primary-key column and 0 marks the others as
                // non-key; names, types and NOT NULL flags must match the CREATE statement.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("showTime", new TableInfo.Column("showTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("floatDialogClose", new TableInfo.Column("floatDialogClose", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expected = new TableInfo("user_action_show_time", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existing = TableInfo.read(db, "user_action_show_time");
                // Any difference in columns, keys or indices rejects the open with a message that
                // prints both table descriptions.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_action_show_time(useraction.entity.UserActionShowTime).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "080d624a29021b46d2bc5efd6e7e6477", "080d624a29021b46d2bc5efd6e7e6477");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        // The callback is handed to whatever SQLite open-helper factory the configuration
        // supplies, under the configured file name.
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so both maps are empty and only
        // user_action_show_time is watched.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "user_action_show_time");
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread, since the delete and the vacuum touch the disk.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `user_action_show_time`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs in finally, so the WAL is checkpointed even when the delete fails; VACUUM is
            // attempted only outside a transaction, because SQLite refuses it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // The DAO needs no type converters, and the empty list tells Room's converter check so.
        map.put(UserActionTransactionHelper.class, Collections.<Class<?>>emptyList());
        return map;
    }

    /**
     * There are no auto-migration specs and no auto migrations, so both this set and the list
     * below are empty.
     */
    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final List getAutoMigrations(Map map) {
        return new ArrayList();
    }
}
