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

    /** Stores a new bookmark row (its id is given by the table). */
    public void insert(entity.BookmarkEntity mark) {
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO `bookmark` (`bookId`,`userId`,`chapterId`,`chapterPosition`,`indexPosition`,`chapterTitle`,`markDesc`,`createTime`) VALUES (?,?,?,?,?,?,?,?)",
                new Object[] {mark.bookId, mark.userId, mark.chapterId, mark.chapterPosition, mark.indexPosition, mark.chapterTitle, mark.markDesc, mark.createTime});
    }
}
