/*
 * Implements AppDatabase for Room. It creates the SQLite open helper with a schema delegate at
 * version 5 and registers ads_config with the invalidation tracker. It also creates one
 * AdsConfigDao on first request. Room calls the schema delegate to create, drop and open the
 * database, and onOpen must run before the tracker can report changes.
 */
package group.deny.ad.core.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;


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
     * volatile lets the unlocked read in adsConfigDao see a fully built DAO.
     */
    public volatile AdsConfigDao _adsConfigDao;

    @Override
    public final AdsConfigDao adsConfigDao() {
        AdsConfigDao adsConfigDao;
        // Takes the fast path once the DAO exists. The locked re-check below keeps two racing
        // threads from each building one.
        if (this._adsConfigDao != null) {
            return this._adsConfigDao;
        }
        synchronized (this) {
            if (this._adsConfigDao == null) {
                this._adsConfigDao = new AdsConfigDao(this);
            }
            adsConfigDao = this._adsConfigDao;
        }
        return adsConfigDao;
    }

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper checks the stored identity hash against these strings. The first must
        // equal the value createAllTables writes into room_master_table.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new AdsConfigSchema(), "a2265d8f01a25b24ff4bf63a81ff2210", "3ec70b13c1a13873d992e555b521ae73");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelperCallback);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // ads_config is the only observed table, with no shadow tables or views, so writes to it
        // notify observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "ads_config");
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO needs no type converters.
        hashMap.put(AdsConfigDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final void clearAllTables() {
        // Deletes the rows but keeps the table and its schema.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `ads_config`");
    }

    /** Schema version 5: the ads_config table, with the columns that AdsConfigInsertAdapter writes. */
    final class AdsConfigSchema extends RoomOpenHelper.Delegate {
        AdsConfigSchema() {
            // Room compares this version with the on-disk version to decide whether to create the
            // database or migrate it.
            super(5);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            // All columns are NOT NULL, and the primary key is id alone.
            db.execSQL("CREATE TABLE IF NOT EXISTS `ads_config` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `platform` TEXT NOT NULL, `page` TEXT NOT NULL, `pageTitle` TEXT NOT NULL, `desc` TEXT NOT NULL, `reward` INTEGER NOT NULL, `showNum` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `lastShowTime` INTEGER NOT NULL, `totalNum` INTEGER NOT NULL, `versionId` INTEGER NOT NULL, `pageId` INTEGER NOT NULL, `advertisType` INTEGER NOT NULL, `nextAdIntervalTime` INTEGER NOT NULL, `loopUnit` TEXT NOT NULL, `loopNum` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2265d8f01a25b24ff4bf63a81ff2210')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `ads_config`");
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // Keeps the open database and starts the invalidation tracker on it before any query
            // runs.
            mDatabase = db;
            internalInitInvalidationTracker(db);
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
