/*
 * Writes AdsConfigEntity rows to ads_config through Room. Room takes the statement text from
 * createQuery, then calls bind once per entity to fill its seventeen placeholders. Because the
 * statement is INSERT OR REPLACE, a row that clashes with an existing key overwrites that row
 * instead of failing.
 */
package group.deny.ad.core.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insert-or-replace adapter of the ads_config table (AdsConfigDao's second slot). The columns
 * are those getAdsConfigsByUserId reads back, in the order of the AdsConfigEntity constructor.
 */
public final class AdsConfigInsertAdapter extends EntityInsertionAdapter<AdsConfigEntity> {
    public final AdsConfigDao dao;

    public AdsConfigInsertAdapter(AdsConfigDao dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // The column list and the placeholder count must stay matched with bind's indexes 1 to 17.
        // Adding a column means changing all three.
        return "INSERT OR REPLACE INTO `ads_config` (`id`,`userId`,`platform`,`page`,`pageTitle`,`desc`,`reward`,`showNum`,`interval`,`lastShowTime`,`totalNum`,`versionId`,`pageId`,`advertisType`,`nextAdIntervalTime`,`loopUnit`,`loopNum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, AdsConfigEntity entity) {
        // Indexes are 1-based. Text columns go through bindText and numbers through bindLong, so a
        // null string becomes SQL NULL.
        bindText(statement, 1, entity.id);
        statement.bindLong(2, entity.userId);
        bindText(statement, 3, entity.platform);
        bindText(statement, 4, entity.page);
        bindText(statement, 5, entity.pageTitle);
        bindText(statement, 6, entity.desc);
        statement.bindLong(7, entity.reward);
        statement.bindLong(8, entity.showNum);
        statement.bindLong(9, entity.interval);
        statement.bindLong(10, entity.lastShowTime);
        statement.bindLong(11, entity.totalNum);
        statement.bindLong(12, entity.versionId);
        statement.bindLong(13, entity.pageId);
        statement.bindLong(14, entity.advertisType);
        statement.bindLong(15, entity.nextAdIntervalTime);
        bindText(statement, 16, entity.loopUnit);
        statement.bindLong(17, entity.loopNum);
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // A null text is bound explicitly as SQL NULL rather than passed to bindString.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
