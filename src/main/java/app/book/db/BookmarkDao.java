package app.book.db;

import androidx.room.RoomDatabase;

/**
 * The DAO that AppDatabase.bookmarkDao() hands out. Its callers (LocalProvider, ProfileDataRepository,
 * BookRecordsCallable) run their bookmark and extend_book queries on its database.
 */
public final class BookmarkDao {
    public final RoomDatabase database;

    public BookmarkDao(RoomDatabase database) {
        this.database = database;
    }
}
