package app.book.db;

import androidx.room.RoomDatabase;

import util.ObjectUtils;

/**
 * The DAO that AppDatabase.commentLikeDao() hands out, built on its database. ModelMappersKt also
 * keeps one shared instance made without a database.
 */
public final class BookDownloadDao {
    public final Object database;

    public BookDownloadDao(RoomDatabase database) {
        this.database = database;
    }

    public BookDownloadDao(ObjectUtils owner) {
        this.database = owner;
    }
}
