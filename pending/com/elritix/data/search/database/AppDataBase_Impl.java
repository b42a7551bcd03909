package com.elritix.data.search.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.f0_2;
import androidx.work.impl.model.b_2;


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
    public volatile SearchDao searchDao;

    @Override
    public final Map getRequiredTypeConverters() {
        // Both DAO classes declare no required type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(SearchBookHistoryDao.class, Collections.emptyList());
        hashMap.put(SearchDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final SearchDao getSearchDao() {
        SearchDao instance;
        // Double-checked lazy creation. The volatile field lets this unlocked read see only a
        // fully built DAO. The second check under the lock stops two threads from each creating a
        // DAO.
        if (this.searchDao != null) {
            return this.searchDao;
        }
        synchronized (this) {
            if (this.searchDao == null) {
                // All adapters are attached before the DAO is stored in the field, so no reader
                // gets a partly set-up DAO.
                SearchDao newDao = new SearchDao();
                newDao.database = this;
                newDao.insertionAdapter = new b_2(newDao, this, 20);
                newDao.deletionAdapter = new SearchDaoProvider(this, 0);
                newDao.updateAdapter = new SearchDaoProvider(this, 1);
                this.searchDao = newDao;
            }
            instance = this.searchDao;
        }
        return instance;
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // Fresh empty list: this database defines no auto-migrations.
        return new ArrayList();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Tracks changes to the two history tables only; no shadow tables or views are mapped.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "search_book_history", "search_keyword_history");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Room compares these identity hashes with the stored schema on open, so they must stay in
        // step with the table definitions.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new f0_2(this, 3, 3), "6c2d5bdb008640f6688779612917c5a8", "071fef57768455b725ba927dd513c385");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
}
