package app.book.db;

/**
 * DAO of the subscribe table (AppDatabase.subscribeDao). AppDatabase_Impl fills every field before
 * it hands the DAO out: the database, the insertion adapter and the update and delete statements
 * (SubscribeStatement kinds 0 and 1). Callers run the queries through these fields.
 */
public final class SubscribeDao {
    public androidx.room.RoomDatabase database;

    public Object insertionAdapter;

    public Object updateStatement;

    public Object deleteStatement;

    /** Drops every subscribe row of one user (the user id is bound first). */
    public Object deleteByUserStatement;
}
