package dao;

import androidx.room.RoomDatabase;

/**
 * The DAO that AppDatabase.extendBookShelfDao() hands out for the extend_book_shelf view (each
 * shelf row joined with the user's reading record of its book). BookShelfDataRepository runs its
 * shelf queries on database and reads the rows with ShelfRowsCallable.
 */
public final class ExtendBookShelfDao {
    public final RoomDatabase database;

    public ExtendBookShelfDao(RoomDatabase database) {
        this.database = database;
    }
}
