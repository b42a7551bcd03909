package com.elritix.data.search.database;

import androidx.room.RoomDatabase;

import dao.SearchDao;

/**
 * Room database for search history; getSearchDao is its only DAO accessor.
 */
public abstract class AppDataBase extends RoomDatabase {
    public abstract SearchDao getSearchDao();

    /** The same DAO under the name the search hint screen uses for the keyword history. */
    public final SearchDao searchKeywordDao() {
        return getSearchDao();
    }
}
