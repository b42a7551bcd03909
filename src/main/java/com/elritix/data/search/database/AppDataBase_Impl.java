/*
 * Implements the Room database that holds the search book history and search keyword history
 * tables. Room calls createOpenHelper to open the file through the configured SQLite factory, and
 * SearchSchema creates, drops and opens the two tables. The invalidation tracker watches the same
 * two tables. The single SearchDao is built lazily on first request and wired to this database and
 * to its insert, delete and update helpers.
 */
package com.elritix.data.search.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;


import dao.SearchBookHistoryDao;
import dao.SearchDao;
import dao.SearchDaoProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDataBase_Impl extends AppDataBase {
    /**
     * Volatile so that a DAO published under the lock in getSearchDao is seen fully built by
     * threads that read it without the lock.
     */
    public volatile SearchDao searchDao;

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Neither DAO class needs a type converter.
        hashMap.put(SearchBookHistoryDao.class, Collections.emptyList());
        hashMap.put(SearchDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final SearchDao getSearchDao() {
        SearchDao instance;
        // Fast path without locking once the DAO exists.
        if (this.searchDao != null) {
            return this.searchDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that race past the first check still
            // build only one DAO.
            if (this.searchDao == null) {
                SearchDao newDao = new SearchDao();
                newDao.database = this;
                // Each helper gets this database and a different int kind: 2 for the insertion
                // adapter, 0 for deletion and 1 for update.
                newDao.insertionAdapter = new SearchDaoProvider(this, 2);
                newDao.deletionAdapter = new SearchDaoProvider(this, 0);
                // The clear statement is the same object as the deletion adapter, not a separate
                // one.
                newDao.clearStatement = newDao.deletionAdapter;
                newDao.updateAdapter = new SearchDaoProvider(this, 1);
                this.searchDao = newDao;
            }
            instance = this.searchDao;
        }
        return instance;
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No automatic migrations are declared, so each call returns a new empty list.
        return new ArrayList();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both table names must match the schema, or writes to that table will not notify
        // observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "search_book_history", "search_keyword_history");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Room compares the identity hash stored in the file with the first hash here to detect
        // schema changes; the delegate supplies version 3 and the table SQL.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new SearchSchema(), "6c2d5bdb008640f6688779612917c5a8", "071fef57768455b725ba927dd513c385");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final void clearAllTables() {
        androidx.sqlite.db.SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Rows are deleted but the tables remain, and SQLite keeps the AUTOINCREMENT counters, so
        // new ids continue after the old ones.
        db.execSQL("DELETE FROM `search_book_history`");
        db.execSQL("DELETE FROM `search_keyword_history`");
    }

    /**
     * Schema version 3: the book and keyword search histories (the keyword list is read newest
     * first by id, and deleted by keyword).
     */
    final class SearchSchema extends RoomOpenHelper.Delegate {
        SearchSchema() {
            super(3);
        }

        @Override
        public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Ids autoincrement, so deleted ids are not reused; bookName and keyword must not be
            // null.
            db.execSQL("CREATE TABLE IF NOT EXISTS `search_book_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `search_keyword_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Records the identity hash in Room's master table at its fixed row 42; it must equal
            // the hash passed to RoomOpenHelper, or opening the database fails.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c2d5bdb008640f6688779612917c5a8')");
        }

        @Override
        public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Drops only the two search tables and leaves room_master_table in place.
            db.execSQL("DROP TABLE IF EXISTS `search_book_history`");
            db.execSQL("DROP TABLE IF EXISTS `search_keyword_history`");
        }

        @Override
        public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        }

        @Override
        public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // The open database is stored before the invalidation tracker starts, because the
            // tracker needs it to observe table changes.
            mDatabase = db;
            internalInitInvalidationTracker(db);
        }

        @Override
        public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        }

        @Override
        public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
