package dao;

/**
 * DAO of the search database (AppDataBase.getSearchDao): search_book_history and
 * search_keyword_history. AppDataBase_Impl fills every field before it hands the DAO out: the
 * database, the insertion adapter and the two statements (SearchDaoProvider kinds 0 and 1).
 * Callers run the queries through these fields.
 */
public final class SearchDao {
    public androidx.room.RoomDatabase database;

    public Object insertionAdapter;

    public Object deletionAdapter;

    public Object updateAdapter;

    /** The clear-all statement (kind 0), under the name the history clear reads it by. */
    public Object clearStatement;
}
