package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The search database's statements, by kind: 0 clears the keyword history, 1 deletes one keyword,
 * 2 inserts a keyword (the DAO's insertion adapter).
 */
public final class SearchDaoProvider extends EntityInsertionAdapter<String> {
    public final int kind;

    public SearchDaoProvider(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                return "delete from `search_keyword_history`";
            case 1:
                return "delete from `search_keyword_history` where keyword = ?";
            default:
                return "INSERT INTO `search_keyword_history` (`keyword`) VALUES (?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, String keyword) {
        statement.bindString(1, keyword);
    }
}
