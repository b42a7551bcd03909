package group.deny.ad.core.database;

import androidx.room.b0_2;

/**
 * Database whose only DAO is AdsConfigDao.
 */
public abstract class AppDatabase extends b0_2 {
    public abstract AdsConfigDao adsConfigDao();
}
