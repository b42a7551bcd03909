/*
 * Implements the Room database for comment likes: a single comment_like table with integer id and
 * like columns, at schema version 1. createOpenHelper wraps the schema delegate in a
 * RoomOpenHelper. That helper creates the tables, records the identity hash in room_master_table
 * and validates the live schema on open. The DAO is built once per database instance under a lock,
 * and clearAllTables empties the table and compacts the file.
 */
package com.elritix.data.comment.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;


import app.holder.TypedHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked read in commentDao() sees a fully built holder.
     */
    public volatile TypedHolder commentDao;

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        // No auto-migrations are declared.
        return new ArrayList();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap linkedHashMap = new HashMap();
        // The DAO class needs no type converters.
        linkedHashMap.put(TypedHolder.class, Collections.emptyList());
        return linkedHashMap;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The first hash is the identity hash that createAllTables stores, and the second is the
        // legacy hash. Room compares the stored hash on open to detect a schema change.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new CommentLikeSchema(),
                "25403f10830ecb72cf76af489b98dc1e", "de221718a003be9350b3b2d118c84540");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(openHelper);
        // The helper comes from the configured factory, so the database builder chooses the
        // storage backend.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // There are no shadow tables or views; only comment_like is watched for changes.
        return new InvalidationTracker(this, hashMap, hashMap2, "comment_like");
    }

    @Override
    public final TypedHolder commentDao() {
        TypedHolder taggedHolder;
        // Fast path once the holder is built. The second check inside the lock stops two threads
        // from each creating one.
        if (this.commentDao != null) {
            return this.commentDao;
        }
        synchronized (this) {
            if (this.commentDao == null) {
                this.commentDao = new TypedHolder(this);
            }
            taggedHolder = this.commentDao;
        }
        return taggedHolder;
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread, since the delete and VACUUM block.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `comment_like`");
            setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran. The checkpoint and
            // VACUUM then run on every exit path, including a failed delete.
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Schema version 1: the comment_like table, one row per comment id with its like state (the
     * columns CommentLikeLookup reads).
     */
    final class CommentLikeSchema extends RoomOpenHelper.Delegate {
        CommentLikeSchema() {
            // A stored version different from 1 sends Room down its migration path.
            super(1);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `comment_like` (`id` INTEGER NOT NULL, `like` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the same identity hash passed to RoomOpenHelper, so the next open finds a
            // match.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '25403f10830ecb72cf76af489b98dc1e')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `comment_like`");
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // Hands the opened database to RoomDatabase before the invalidation tracker is set up
            // on it.
            mDatabase = db;
            internalInitInvalidationTracker(db);
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            // Removes FTS sync triggers before any migration; this schema declares no FTS tables.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            HashMap<String, TableInfo.Column> columns = new HashMap<>(2);
            // id is not null and is primary-key column 1; like is not null and is not part of the
            // key.
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("like", new TableInfo.Column("like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            TableInfo expected = new TableInfo("comment_like", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            TableInfo existing = TableInfo.read(db, "comment_like");
            // Any difference in columns, types, nullability, keys or indices fails validation, and
            // both descriptions go into the message.
            if (!expected.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(false, "comment_like.\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
