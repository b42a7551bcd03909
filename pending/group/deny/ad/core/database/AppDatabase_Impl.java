package group.deny.ad.core.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.f0_2;
import androidx.room.f_2;
import androidx.room.q_2;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sqlite.ConfigBuilder;
import sqlite.OpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked read in adsConfigDao sees a fully built DAO published by another
     * thread.
     */
    public volatile AdsConfigDao _adsConfigDao;

    @Override
    public final AdsConfigDao adsConfigDao() {
        AdsConfigDao adsConfigDao;
        // Fast path with no lock once the DAO exists.
        if (this._adsConfigDao != null) {
            return this._adsConfigDao;
        }
        synchronized (this) {
            // Checked again under the lock so two threads racing past the first check still create
            // only one DAO.
            if (this._adsConfigDao == null) {
                this._adsConfigDao = new AdsConfigDao(this);
            }
            adsConfigDao = this._adsConfigDao;
        }
        return adsConfigDao;
    }

    @Override
    public final List g(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final OpenHelper e(f_2 configuration) {
        // The open callback gets this database and two fixed strings; the database name and the
        // helper factory come from the configuration.
        f0_2 openHelperCallback = new f0_2(configuration, new androidx.work.impl.f0_2(this, 1, 5), "a2265d8f01a25b24ff4bf63a81ff2210", "3ec70b13c1a13873d992e555b521ae73");
        ConfigBuilder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.a);
        builder.name = configuration.b;
        builder.callback = openHelperCallback;
        return configuration.c.a(builder.build());
    }

    @Override
    public final q_2 d() {
        // Lists ads_config as the only table, with empty maps for the other two arguments.
        return new q_2(this, new HashMap(0), new HashMap(0), "ads_config");
    }

    @Override
    public final Map k() {
        // AdsConfigDao is registered with an empty list.
        HashMap hashMap = new HashMap();
        hashMap.put(AdsConfigDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final Set j() {
        return new HashSet();
    }
}
