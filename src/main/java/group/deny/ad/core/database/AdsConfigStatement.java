package group.deny.ad.core.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The ads_config table's prepared statements: kind 0 deletes a user's configs (deleteByUserId),
 * kind 1 counts one show of a page's ad (lastShowTime, page, userId).
 */
public final class AdsConfigStatement extends SharedSQLiteStatement {
    public final int kind;

    public AdsConfigStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (this.kind == 0) {
            return "delete from ads_config where userId=?";
        }
        return "update ads_config set showNum = showNum - 1, lastShowTime = ? where page = ? and userId = ?";
    }
}
