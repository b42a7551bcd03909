package com.elritix.data.comment.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;


import app.holder.TypedHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sqlite.HelperConfig;
import sqlite.OpenHelper;

/**
 * Concrete database that holds one lazily built comment DAO per instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile so the unlocked read in commentDao sees a fully built holder.
     */
    public volatile TypedHolder commentDao;

    @Override
    public final List g(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Map k() {
        HashMap linkedHashMap = new HashMap();
        linkedHashMap.put(TypedHolder.class, Collections.emptyList());
        return linkedHashMap;
    }

    @Override
    public final OpenHelper e(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new androidx.work.impl.f0_2(this, 1, 1),
                "25403f10830ecb72cf76af489b98dc1e", "de221718a003be9350b3b2d118c84540");
        HelperConfig builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.a);
        builder.name = databaseConfiguration.b;
        // The Room open helper is the SQLite callback, so its schema handling runs when the file
        // is opened.
        builder.callback = openHelper;
        return databaseConfiguration.c.create(builder.build());
    }

    @Override
    public final Set j() {
        return new HashSet();
    }

    @Override
    public final InvalidationTracker d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Only the comment_like table is tracked, with no shadow-table or view mappings.
        return new InvalidationTracker(this, hashMap, hashMap2, "comment_like");
    }

    @Override
    public final TypedHolder commentDao() {
        TypedHolder taggedHolder;
        // Fast path without locking once the DAO exists.
        if (this.commentDao != null) {
            return this.commentDao;
        }
        synchronized (this) {
            // Checked again under the lock so two racing threads never build two holders.
            if (this.commentDao == null) {
                this.commentDao = new TypedHolder(this);
            }
            taggedHolder = this.commentDao;
        }
        return taggedHolder;
    }
}
