/*
 * Room database type exposing the DAO for the ads_config table.
 */
package group.deny.ad.core.database;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract AdsConfigDao adsConfigDao();
}
