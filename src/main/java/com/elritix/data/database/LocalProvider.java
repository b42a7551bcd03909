/*
 * Reads and writes the app's local Room database for one user's books, shelf, downloads, payment
 * orders, reading records and stored user, always through the AppDatabase held by the single
 * AppDatabaseHolder passed in. Most writes follow one pattern: acquire a DAO's shared statement or
 * insertion adapter, bind arguments, run it between beginTransaction, setTransactionSuccessful and
 * endTransaction, then release the statement in an outer finally. Reads acquire a RoomSQLiteQuery,
 * walk the cursor, and close the cursor and release the query in finally. The synchronous methods
 * run on the caller's thread. The reactive ones return Room Flowables that re-query when the user
 * table changes, or Singles subscribed on the io scheduler. observeAdsValue merges the guest id
 * from the user table with ids pushed into sessionUserIds.
 */
package com.elritix.data.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.velnolor.app.ui.bookdetail.Function1Adapter;
import com.velnolor.app.ui.wallet.FunctionConsumer;
import com.elritix.data.network.model.UserVipOwnerModel;


import java.util.ArrayList;

import app.book.db.BookDao_Impl;
import app.book.db.DownloadTaskQueue;
import app.book.db.SubscribeDao;
import app.book.db.BookShelfDao;
import app.book.db.BookmarkDao;
import app.book.db.DataHelper;
import app.book.db.LibraryDao;
import app.book.db.PaymentOrderDao;
import app.book.db.ReportBuilder;
import app.book.db.ReadingStatisticsDao;
import app.book.db.TaggedHolder;
import app.book.db.UserQueryCallable;
import app.book.db.UserRecordDao;

import app.util.ModelMappersKt;

import entity.Book;
import entity.BookBadge;
import entity.BookExtensionModel2;
import entity.BookLibraryModel;
import entity.BookShelfItem;
import entity.ChapterRecord;
import app.model.Download;
import entity.FavoriteRecord;
import entity.HistoryEntry;
import entity.User;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;

/**
 * Stateless apart from the holder and the sessionUserIds subject, so one instance can be shared by
 * the repositories that read it under their various field names.
 */
public final class LocalProvider {
    /**
     * Every method reaches its DAOs through this holder's database field; the aliases below are
     * the same reference, so writes through any of them land in the same database.
     */
    public final AppDatabaseHolder database;
    // The same holder, under the names the repositories read it by.
    public final AppDatabaseHolder dbHolder;
    public final AppDatabaseHolder provider;
    public final AppDatabaseHolder local;
    public final AppDatabaseHolder holder;
    public final AppDatabaseHolder databaseHolder;
    /** The id of each user whose token the session (CoreStore) has just taken, the latest kept. */
    public final io.reactivex.subjects.BehaviorSubject<Integer> sessionUserIds = io.reactivex.subjects.BehaviorSubject.create();

    /** The database holder, under the name the reader's shelf writes read it by. */
    public final AppDatabaseHolder getDbProvider() {
        return database;
    }

    /**
     * All six holder fields get the same reference. Because they are final, they cannot drift
     * apart after construction.
     */
    public LocalProvider(AppDatabaseHolder database) {
        this.database = database;
        this.dbHolder = database;
        this.provider = database;
        this.local = database;
        this.holder = database;
        this.databaseHolder = database;
    }

    /**
     * Note the argument order (userId, bookId), which is the reverse of updateFavoriteRecord. Each
     * call inserts one new history row through the history DAO's insertion adapter and does not
     * update an earlier one here; how a key clash is handled is left to that adapter.
     */
    public final void updateReadRecord(int userId, int bookId, int indexPosition, int indexOffset) {
        ReportBuilder historyOpWriteDao = database.database.historyOpWriteDao();
        // The first constructor argument is null, so the row is built without an id of its own.
        HistoryEntry entry = new HistoryEntry(null, userId, bookId, indexPosition, indexOffset);
        ((RoomDatabase) historyOpWriteDao.database).assertNotSuspendingTransaction();
        ((RoomDatabase) historyOpWriteDao.database).beginTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back; without the finally the transaction would stay open on that
        // connection.
        try {
            ((EntityInsertionAdapter) historyOpWriteDao.insertionAdapter).insert(entry);
            ((RoomDatabase) historyOpWriteDao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) historyOpWriteDao.database).endTransaction();
        }
    }

    /**
     * Takes (bookId, userId), the reverse of updateReadRecord, so callers must not swap them. It
     * writes one FavoriteRecord with a null id and the given favorite value in its own
     * transaction.
     */
    public final void updateFavoriteRecord(int bookId, int userId, int favorite) {
        SubscribeDao subscribeDao = database.database.subscribeDao();
        FavoriteRecord record = new FavoriteRecord();
        record.id = null;
        record.userId = userId;
        record.bookId = bookId;
        record.favorite = favorite;
        ((RoomDatabase) subscribeDao.database).assertNotSuspendingTransaction();
        ((RoomDatabase) subscribeDao.database).beginTransaction();
        try {
            ((EntityInsertionAdapter) subscribeDao.insertionAdapter).insert(record);
            ((RoomDatabase) subscribeDao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) subscribeDao.database).endTransaction();
        }
    }

    /**
     * Puts a book on the user's shelf only when no shelf row for it exists yet; an existing row is
     * left untouched. The only other effect is the SyncTask, which runs when the row exists and a
     * sort value has reached 10000.
     */
    public final void addBookToShelf(Book book, int userId, String folderName) {
        ModelMappersKt.requireParameterNotNull(book, "book");
        ModelMappersKt.requireParameterNotNull(folderName, "folderName");
        AppDatabaseHolder holder = database;
        BookShelfDao bookShelfDao = holder.database.bookShelfDao();
        int bookId = book.id;
        // The shelf row is looked up by the book id as a string, the same form stored in the new
        // item's tId below.
        BookShelfItem entry = bookShelfDao.getBook(userId, String.valueOf(bookId));
        AppDatabase appDatabase = holder.database;
        // Both maxima are read once, before the optional SyncTask, and the values read here are
        // the ones used for the new item.
        float maxOrderFile = appDatabase.bookShelfDao().getMaxOrderFile(userId);
        float maxOrder = appDatabase.bookShelfDao().getMaxOrder(userId);
        // Sort values have grown large, so the shelf task runs in a transaction.
        if (entry != null && (maxOrder >= 10000.0f || maxOrderFile >= 10000.0f)) {
            // Runs inside runInTransaction, so the task's writes commit or roll back together.
            appDatabase.runInTransaction(new SyncTask(this, userId, 0));
        }
        // Only a book not yet on the shelf gets a row; for an existing book the method ends after
        // the optional sync.
        if (entry == null) {
            // Built from the default-argument constructor, then every field that matters is set
            // below.
            BookShelfItem item = new BookShelfItem(0, 0, 0, 0L, 0, 0, null, 0, 0, null, null, null, null, null, null, null, 0.0f, 0.0f, 0, 0L, 2097151);
            item.userId = userId;
            item.sectionId = book.sectionId;
            item.bookUpdate = book.bookUpdateTime;
            item.bookStatus = book.status;
            item.bookChapters = book.chapterCount;
            item.lastChapterId = book.lastChapterId;
            String value = book.lastChapterTitle;
            ModelMappersKt.requireParameterNotNull(value, "<set-?>");
            item.lastChapterTitle = value;
            item.bookId = bookId;
            String name = book.name;
            ModelMappersKt.requireParameterNotNull(name, "<set-?>");
            item.bookName = name;
            String subcategory = book.subcategory;
            ModelMappersKt.requireParameterNotNull(subcategory, "<set-?>");
            item.subClassName = subcategory;
            item.badge = book.cover;
            String id = String.valueOf(bookId);
            ModelMappersKt.requireParameterNotNull(id, "<set-?>");
            item.tId = id;
            item.folderName = folderName;
            // The new book takes the next sort slot after the user's current maxima. For example,
            // maxOrderFile 3.0 and maxOrder 41.0 give orderFile 4.0 and order 42.0.
            item.orderFile = maxOrderFile + 1.0f;
            item.order = maxOrder + 1.0f;
            item.top = 0;
            // createTime is stored in seconds, not milliseconds.
            item.createTime = System.currentTimeMillis() / 1000;
            item.bookUpdateState = false;
            // The insert runs through the DAO's own insert, outside any transaction opened in this
            // method.
            appDatabase.bookShelfDao().insert(item);
        }
    }

    /**
     * Merges the user's stored favorites with the given shelf entries. The favorites query and the
     * shelf count run synchronously at call time. BookShelfMigrationLambda runs only when the
     * returned Single is subscribed, on the io scheduler. The emitted list is the merged list
     * itself, since doOnSuccess does not change it.
     */
    public final io.reactivex.Single bookShelfMigration(int userId, ArrayList<BookShelfItem> entries) {
        AppDatabaseHolder holder = database;
        BookmarkDao bookmarkDao = holder.database.bookmarkDao();
        bookmarkDao.getClass();
        // Favorites only (favorite = 1) for this uid, oldest readTime first and ties broken by
        // favTime; that order carries into the storedOnly and matched lists below.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from extend_book where favorite = 1 and uid=? order by readTime asc, favTime asc", 1);
        acquire.bindLong(1, userId);
        ((RoomDatabase) bookmarkDao.database).assertNotSuspendingTransaction();
        Cursor query2 = androidx.room.util.DBUtil.query((RoomDatabase) bookmarkDao.database, acquire, false, null);
        ArrayList<BookLibraryModel> arrayList;
        try {
            // Each index is resolved once before the loop; getColumnIndexOrThrow throws if the
            // query result lacks the column, and finally still closes the cursor.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "bookId");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "chapterId");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "chapterPosition");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "indexPosition");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "chapterTitle");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "readTime");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "favorite");
            int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "autoSubscribe");
            int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "favTime");
            int columnIndexOrThrow10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "isGive");
            int columnIndexOrThrow11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "uid");
            int columnIndexOrThrow12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "badgeText");
            int columnIndexOrThrow13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "badgeColor");
            int columnIndexOrThrow14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "firstChapterId");
            // The view returns bookId twice, and SQLite names the second occurrence bookId:1; that
            // value is passed to BookLibraryModel right after the Book.
            int columnIndexOrThrow15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "bookId:1");
            int columnIndexOrThrow16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "name");
            int columnIndexOrThrow17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "chapterCount");
            int columnIndexOrThrow18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "authorName");
            int columnIndexOrThrow19 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "authorId");
            int columnIndexOrThrow20 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "caption");
            int columnIndexOrThrow21 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "shortCaption");
            int columnIndexOrThrow22 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "category");
            int columnIndexOrThrow23 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "subcategory");
            int columnIndexOrThrow24 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "lastChapterId");
            int columnIndexOrThrow25 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "lastChapterTitle");
            int columnIndexOrThrow26 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "chapterUpdateTime");
            int columnIndexOrThrow27 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "voteNumber");
            int columnIndexOrThrow28 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "readNumber");
            int columnIndexOrThrow29 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "status");
            int columnIndexOrThrow30 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "label");
            int columnIndexOrThrow31 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "tags");
            int columnIndexOrThrow32 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "wordCount");
            int columnIndexOrThrow33 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "sectionId");
            int columnIndexOrThrow34 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "entireSubscribe");
            int columnIndexOrThrow35 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "bookUpdateTime");
            int columnIndexOrThrow36 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "chapterLatestUpdate");
            int columnIndexOrThrow37 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "evaluation");
            int columnIndexOrThrow38 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "bookUpdateState");
            int columnIndexOrThrow39 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "score");
            int columnIndexOrThrow40 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "bookTag");
            int columnIndexOrThrow41 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "createTime");
            int columnIndexOrThrow42 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "copyright");
            int columnIndexOrThrow43 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "isOriginal");
            int columnIndexOrThrow44 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "ageClass");
            int columnIndexOrThrow45 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "authorHomeLink");
            int columnIndexOrThrow46 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "totalPv");
            int columnIndexOrThrow47 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "vipBookLabel");
            int columnIndexOrThrow48 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "bookVip");
            int columnIndexOrThrow49 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "isVipPreempt");
            int columnIndexOrThrow50 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "vert");
            int columnIndexOrThrow51 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "horz");
            // Pre-sized to the row count so the list does not grow while rows are added.
            arrayList = new ArrayList<>(query2.getCount());
            while (query2.moveToNext()) {
                // A BookBadge is created only when vert or horz is non-null, with each null column
                // kept as null; integer flag columns become booleans by comparing with 0.
                arrayList.add(new BookLibraryModel(new Book(query2.getInt(columnIndexOrThrow), query2.getString(columnIndexOrThrow16), query2.getInt(columnIndexOrThrow17), query2.getString(columnIndexOrThrow18), query2.getInt(columnIndexOrThrow19), (!query2.isNull(columnIndexOrThrow50) || !query2.isNull(columnIndexOrThrow51)) ? new BookBadge(query2.isNull(columnIndexOrThrow50) ? null : query2.getString(columnIndexOrThrow50), query2.isNull(columnIndexOrThrow51) ? null : query2.getString(columnIndexOrThrow51)) : null, query2.getString(columnIndexOrThrow20), query2.getString(columnIndexOrThrow21), query2.getString(columnIndexOrThrow22), query2.getString(columnIndexOrThrow23), query2.getInt(columnIndexOrThrow24), query2.getString(columnIndexOrThrow25), query2.getLong(columnIndexOrThrow26), query2.getInt(columnIndexOrThrow27), query2.getInt(columnIndexOrThrow28), query2.getInt(columnIndexOrThrow29), query2.getString(columnIndexOrThrow30), query2.getString(columnIndexOrThrow31), query2.getInt(columnIndexOrThrow32), query2.getInt(columnIndexOrThrow33), query2.getInt(columnIndexOrThrow34) != 0, query2.getLong(columnIndexOrThrow35), query2.getLong(columnIndexOrThrow36), query2.getString(columnIndexOrThrow37), query2.getInt(columnIndexOrThrow38) != 0, query2.getFloat(columnIndexOrThrow39), query2.getString(columnIndexOrThrow40), query2.getLong(columnIndexOrThrow41), query2.getString(columnIndexOrThrow42), query2.getInt(columnIndexOrThrow43), query2.getString(columnIndexOrThrow44), query2.getString(columnIndexOrThrow45), query2.getString(columnIndexOrThrow46), query2.getInt(columnIndexOrThrow47), query2.getInt(columnIndexOrThrow48), query2.getInt(columnIndexOrThrow49)), query2.getInt(columnIndexOrThrow15), query2.getInt(columnIndexOrThrow2), query2.getInt(columnIndexOrThrow3), query2.getInt(columnIndexOrThrow4), query2.getString(columnIndexOrThrow5), query2.getLong(columnIndexOrThrow6), query2.getInt(columnIndexOrThrow7) != 0, query2.getInt(columnIndexOrThrow8) != 0, query2.getLong(columnIndexOrThrow9), query2.getInt(columnIndexOrThrow10), query2.getInt(columnIndexOrThrow11), query2.getString(columnIndexOrThrow12), query2.getString(columnIndexOrThrow13), query2.getInt(columnIndexOrThrow14)));
            }
        } finally {
            // Closing the cursor before releasing the query returns the pooled RoomSQLiteQuery in
            // a reusable state, on success or on a mapping exception.
            query2.close();
            acquire.release();
        }
        // Favorites that are also among the given entries.
        ArrayList<BookLibraryModel> matched = new ArrayList<>();
        for (BookLibraryModel model : arrayList) {
            BookShelfItem match = null;
            for (BookShelfItem entry : entries) {
                // Books are matched only by bookId. The first equal entry ends the inner search,
                // so each favorite is added at most once even if entries repeats a book.
                if (model.bookId == entry.bookId) {
                    match = entry;
                    break;
                }
            }
            if (match != null) {
                matched.add(model);
            }
        }
        // The capacity is the matched list's size, since collectionSizeOrDefault falls back to 10
        // only for non-collections.
        ArrayList<BookShelfItem> matchedItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(matched, 10));
        for (BookLibraryModel model : matched) {
            // A matched book is rebuilt from the stored favorite's data rather than from the given
            // entry. It gets the book id as a string, an empty string and zero values in the
            // following slots, and the favorite's favTime.
            matchedItems.add(new BookShelfItem(userId, model.book.sectionId, model.book.status, model.book.bookUpdateTime, model.book.chapterCount, model.book.lastChapterId, model.book.lastChapterTitle, model.isGive, model.bookId, model.book.name, model.book.subcategory, model.book.cover, model.badgeText, model.badgeColor, String.valueOf(model.bookId), "", 0.0f, 0.0f, 0, model.favTime, model.book.bookUpdateState));
        }
        // Entries without a stored favorite.
        ArrayList<BookShelfItem> localOnly = new ArrayList<>();
        for (BookShelfItem entry : entries) {
            BookLibraryModel match = null;
            for (BookLibraryModel model : arrayList) {
                // An entry whose bookId appears in no favorite is kept as given. If entries holds
                // the same unmatched book twice, both copies are kept.
                if (entry.bookId == model.bookId) {
                    match = model;
                    break;
                }
            }
            if (match == null) {
                localOnly.add(entry);
            }
        }
        // Favorites missing from the given entries.
        ArrayList<BookLibraryModel> storedOnly = new ArrayList<>();
        for (BookLibraryModel model : arrayList) {
            BookShelfItem match = null;
            for (BookShelfItem entry : entries) {
                if (model.bookId == entry.bookId) {
                    match = entry;
                    break;
                }
            }
            if (match == null) {
                storedOnly.add(model);
            }
        }
        ArrayList<BookShelfItem> storedOnlyItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(storedOnly, 10));
        for (BookLibraryModel model : storedOnly) {
            // Same conversion as for matched favorites, so stored-only books also get the empty
            // string and zero values.
            storedOnlyItems.add(new BookShelfItem(userId, model.book.sectionId, model.book.status, model.book.bookUpdateTime, model.book.chapterCount, model.book.lastChapterId, model.book.lastChapterTitle, model.isGive, model.bookId, model.book.name, model.book.subcategory, model.book.cover, model.badgeText, model.badgeColor, String.valueOf(model.bookId), "", 0.0f, 0.0f, 0, model.favTime, model.book.bookUpdateState));
        }
        // The order is storedOnly, then localOnly, then matched. For favorites {1, 2} and entries
        // {2, 3}, the result is [1, 3, 2], with books 1 and 2 built from stored data and book 3
        // from its entry.
        ArrayList<BookShelfItem> entries2 = new ArrayList<>();
        entries2.addAll(storedOnlyItems);
        entries2.addAll(localOnly);
        entries2.addAll(matchedItems);
        // A null count from the DAO is treated as 0. It is read now, not when the Single is
        // subscribed.
        Integer countBooks = holder.database.bookShelfDao().countBooks(userId);
        int count = countBooks != null ? countBooks.intValue() : 0;
        io.reactivex.Single single = Single.just(entries2);
        // The lambda gets the count, this provider, the user id and the merged list. The
        // FunctionConsumer wraps it for doOnSuccess, so it runs after the list is emitted and
        // before downstream sees it.
        BookShelfMigrationLambda migration = new BookShelfMigrationLambda(count, this, userId, entries2);
        FunctionConsumer mapper = new FunctionConsumer(19, migration);
        return single.doOnSuccess(mapper).subscribeOn(Schedulers.io());
    }

    /**
     * Runs the download DAO's shared delete statement with userId at position 1 and bookId at
     * position 2, inside its own transaction.
     */
    public final void removeBookShelfEntry(int userId, int bookId) {
        DownloadTaskQueue downloadDao = database.database.downloadDao();
        Object roomDatabase = downloadDao.database;
        ((RoomDatabase) roomDatabase).assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStatement = (SharedSQLiteStatement) downloadDao.deleteStatement;
        // The statement is acquired and bound before the try; the outer finally returns it to the
        // shared pool even if beginTransaction throws.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, userId);
        statement.bindLong(2, bookId);
        try {
            ((RoomDatabase) roomDatabase).beginTransaction();
            try {
                statement.executeUpdateDelete();
                ((RoomDatabase) roomDatabase).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) roomDatabase).endTransaction();
            }
        } finally {
            deleteStatement.release(statement);
        }
    }

    /**
     * Only skuId is checked before binding. skuId goes to position 1 and status to position 2 of
     * the payment DAO's update statement, run in its own transaction.
     */
    public final void updateSkuStatus(String skuId, String status) {
        ModelMappersKt.requireParameterNotNull(skuId, "skuId");
        PaymentOrderDao paymentDao = database.database.paymentOrderDao();
        ((RoomDatabase) paymentDao.database).assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) paymentDao.statement).acquire();
        statement.bindString(1, skuId);
        statement.bindString(2, status);
        try {
            ((RoomDatabase) paymentDao.database).beginTransaction();
            try {
                statement.executeUpdateDelete();
                ((RoomDatabase) paymentDao.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) paymentDao.database).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) paymentDao.statement).release(statement);
        }
    }

    /**
     * Never returns null: with no library row for the user and book, it returns a fresh default
     * model carrying only the book id. Callers see zero progress rather than a missing record.
     */
    public final BookExtensionModel2 getReadRecord(int userId, int bookId) {
        BookExtensionModel2 libraryBook = database.database.libraryDao().getLibraryBook(userId, bookId);
        return libraryBook == null ? new BookExtensionModel2(bookId, 0, 0, 0, null, 0L, false, false, 0L, 0, 0, null, null, 0, 16382) : libraryBook;
    }

    /**
     * Returns the folderName of a shelf row whose top equals 2; only the first row the query
     * yields is read. When no row exists or the column is null, the result is the empty string.
     */
    public final String getTopFolderName(int userId) {
        BookShelfDao bookShelfDao = database.database.bookShelfDao();
        bookShelfDao.getClass();
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select folderName from book_shelf where userId=? and top == 2", 1);
        acquire.bindLong(1, userId);
        RoomDatabase roomDatabase = bookShelfDao.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = androidx.room.util.DBUtil.query(roomDatabase, acquire, false);
        String folderName;
        try {
            folderName = (!query.moveToFirst() || query.isNull(0)) ? null : query.getString(0);
        } finally {
            query.close();
            acquire.release();
        }
        return folderName == null ? "" : folderName;
    }

    /**
     * Takes (bookId, userId), the reverse of several other methods. It returns null when the user
     * has no download row for the book, and reads at most the first row.
     */
    public final Download getDownloadInfo(int bookId, int userId) {
        DownloadTaskQueue downloadDao = database.database.downloadDao();
        downloadDao.getClass();
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from download where bookId=? and userId=?", 2);
        acquire.bindLong(1, bookId);
        acquire.bindLong(2, userId);
        RoomDatabase roomDatabase = (RoomDatabase) downloadDao.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = androidx.room.util.DBUtil.query(roomDatabase, acquire, false);
        Download download;
        try {
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookId");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookName");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "subClassName");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "downloadState");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "downloadedChapterNum");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "chapterId");
            int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "updateTime");
            int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "downloadingChapterNum");
            int columnIndexOrThrow10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "vert");
            int columnIndexOrThrow11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "horz");
            download = null;
            if (query.moveToFirst()) {
                // Uses the same badge rule as the favorites query: a BookBadge only when vert or
                // horz is non-null.
                download = new Download(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), (!query.isNull(columnIndexOrThrow10) || !query.isNull(columnIndexOrThrow11)) ? new BookBadge(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11)) : null, query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9));
            }
        } finally {
            query.close();
            acquire.release();
        }
        return download;
    }

    /**
     * Emits the user row that has a token and the latest lastLoginTime, and emits again whenever
     * Room reports the user table changed. Nothing is queried until the Flowable is subscribed.
     */
    public final Flowable observeCurrentUser() {
        DataHelper userDao = database.database.userDao();
        userDao.getClass();
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from user where token is not NULL order by lastLoginTime desc limit 1", 0);
        return RxRoom.createFlowable((RoomDatabase) userDao.__db, new String[]{"user"}, new UserQueryCallable(userDao, acquire, 1));
    }

    /**
     * Emits the signed-in user's uid whenever the user table changes. The uid comes from the same
     * token-and-latest-login query, mapped through RxUserIdChangedLambda.
     */
    public final Flowable rxUserIdChanged() {
        DataHelper userDao = database.database.userDao();
        userDao.getClass();
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select user.uid from user where token is not NULL order by lastLoginTime desc limit 1", 0);
        Flowable createFlowable = RxRoom.createFlowable((RoomDatabase) userDao.__db, new String[]{"user"}, new UserQueryCallable(userDao, acquire, 2));
        RxUserIdChangedLambda idMapper = RxUserIdChangedLambda.INSTANCE;
        Function1Adapter mapper = new Function1Adapter(24, idMapper);
        io.reactivex.Flowable map = createFlowable.map(mapper);
        // distinctUntilChanged drops repeats, so a write to the user table that leaves the same
        // signed-in uid, such as a balance update, emits nothing new.
        return map.distinctUntilChanged();
    }

    // The signed-in user's id at each change, under the name the ads registration observes: the
    // ads store keeps it as its user and the ad configs are fetched again for each new one. An
    // account's id comes once the session holds its token, so its fetch is sent with it; the
    // guest's 0 comes from the user table.
    public final Flowable observeAdsValue() {
        // Only the guest's 0 passes from the table stream; account ids come from the session
        // subject, which keeps just its latest value under backpressure. The final
        // distinctUntilChanged applies across both sources. For example, 0 from the table, then 42
        // from the session, then 42 again emit 0 and 42 once each.
        return Flowable.merge(rxUserIdChanged().filter(id -> (Integer) id == 0),
                sessionUserIds.toFlowable(io.reactivex.BackpressureStrategy.LATEST)).distinctUntilChanged();
    }

    /**
     * Stores the logged-in user, then runs five statements, each in its own transaction and in
     * this order. Four of them are bound with the user's id; the library invalid-row delete takes
     * no argument. A failure partway leaves the earlier steps committed.
     */
    public final void saveLoggedInUser(User user) {
        AppDatabaseHolder holder = database;
        DataHelper userDao = holder.database.userDao();
        ((RoomDatabase) userDao.__db).beginTransaction();
        try {
            DataHelper.insertUser(userDao, user);
            ((RoomDatabase) userDao.__db).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) userDao.__db).endTransaction();
        }
        AppDatabase db = holder.database;
        LibraryDao libraryDao = db.libraryDao();
        RoomDatabase roomDatabase = libraryDao.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement ownerFixStatement = libraryDao.ownerFixStatement;
        SupportSQLiteStatement statement = ownerFixStatement.acquire();
        // The user id is widened to long once and bound at position 1 of each later statement that
        // takes it.
        long userId = user.id;
        statement.bindLong(1, userId);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            ownerFixStatement.release(statement);
        }
        LibraryDao libraryDao2 = db.libraryDao();
        RoomDatabase roomDatabase2 = libraryDao2.database;
        roomDatabase2.assertNotSuspendingTransaction();
        // This delete is acquired without binding any argument, unlike the other four statements.
        SharedSQLiteStatement deleteInvalidStatement = libraryDao2.deleteInvalidStatement;
        SupportSQLiteStatement statement2 = deleteInvalidStatement.acquire();
        try {
            roomDatabase2.beginTransaction();
            try {
                statement2.executeUpdateDelete();
                roomDatabase2.setTransactionSuccessful();
            } finally {
                roomDatabase2.endTransaction();
            }
        } finally {
            deleteInvalidStatement.release(statement2);
        }
        SubscribeDao subscribeDao = db.subscribeDao();
        ((RoomDatabase) subscribeDao.database).assertNotSuspendingTransaction();
        SupportSQLiteStatement statement3 = ((SharedSQLiteStatement) subscribeDao.deleteByUserStatement).acquire();
        statement3.bindLong(1, userId);
        try {
            ((RoomDatabase) subscribeDao.database).beginTransaction();
            try {
                statement3.executeUpdateDelete();
                ((RoomDatabase) subscribeDao.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) subscribeDao.database).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) subscribeDao.deleteByUserStatement).release(statement3);
        }
        UserRecordDao userRecordDao = db.userRecordDao();
        ((RoomDatabase) userRecordDao.database).assertNotSuspendingTransaction();
        SupportSQLiteStatement statement4 = ((SharedSQLiteStatement) userRecordDao.userStatement).acquire();
        statement4.bindLong(1, userId);
        try {
            ((RoomDatabase) userRecordDao.database).beginTransaction();
            try {
                statement4.executeUpdateDelete();
                ((RoomDatabase) userRecordDao.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) userRecordDao.database).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) userRecordDao.userStatement).release(statement4);
        }
        ReportBuilder historyOpWriteDao = db.historyOpWriteDao();
        ((RoomDatabase) historyOpWriteDao.database).assertNotSuspendingTransaction();
        // The history DAO's count statement is run as an update or delete bound with the user id,
        // like the three before it.
        SupportSQLiteStatement statement5 = ((SharedSQLiteStatement) historyOpWriteDao.count).acquire();
        statement5.bindLong(1, userId);
        try {
            ((RoomDatabase) historyOpWriteDao.database).beginTransaction();
            try {
                statement5.executeUpdateDelete();
                ((RoomDatabase) historyOpWriteDao.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) historyOpWriteDao.database).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) historyOpWriteDao.count).release(statement5);
        }
    }

    /**
     * Saves the book in one of three ways and returns a different object in each. A new book is
     * saved with the current time in seconds and the argument is returned. An unchanged book is
     * saved the same way, but the stored row is returned. A changed book is saved merged and the
     * merged copy is returned.
     */
    public final Book saveBook(Book book) {
        AppDatabase appDatabase = database.database;
        Book stored = appDatabase.bookDao().getBook(book.id);
        if (stored == null) {
            appDatabase.bookDao().saveBook(Book.copy(book, null, 0, null, null, 0, null, 0L, System.currentTimeMillis() / 1000, 0L, false, -2097153));
            return book;
        }
        long updateTime = book.chapterUpdateTime;
        long storedUpdateTime = stored.chapterUpdateTime;
        if (updateTime == storedUpdateTime && ModelMappersKt.equalsNullSafe(book.copyright, stored.copyright)) {
            appDatabase.bookDao().saveBook(Book.copy(book, null, 0, null, null, 0, null, 0L, System.currentTimeMillis() / 1000, 0L, false, -2097153));
            return stored;
        }
        // && binds tighter than ||. Example: stored time 100 with last chapter 5, incoming time
        // 120 with last chapter 6 gives true. Incoming time 120 with last chapter 5 gives false
        // unless stored.bookUpdateState was already true, so a set flag is never cleared here.
        boolean hasUpdate = updateTime > storedUpdateTime && book.lastChapterId != stored.lastChapterId || stored.bookUpdateState;
        // The merged copy keeps the stored chapterLatestUpdate and carries hasUpdate as its update
        // state.
        Book merged = Book.copy(book, null, 0, null, null, 0, null, 0L, System.currentTimeMillis() / 1000, stored.chapterLatestUpdate, hasUpdate, -23068673);
        appDatabase.bookDao().saveBook(merged);
        return merged;
    }

    /**
     * Hands a new ArrayList copy of entries, with the overwrite flag, to the book DAO's
     * mergeBooks, all inside one transaction. Either every merge commits or none does.
     */
    public final void replaceBookShelf(java.util.List entries, boolean overwrite) {
        BookDao_Impl bookDao = (BookDao_Impl) database.database.bookDao();
        RoomDatabase roomDatabase = bookDao.database;
        roomDatabase.beginTransaction();
        try {
            BookDao_Impl.mergeBooks(bookDao, new ArrayList(entries), overwrite);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Runs the shelf-item DAO's shared statement with bookId at position 1 and userId at position
     * 2 in its own transaction. It then inserts one ChapterRecord (true, bookId, chapter 0,
     * userId) outside that transaction.
     */
    public final void markBookTop(int userId, int bookId) {
        TaggedHolder bookShelfItemDao = database.database.bookShelfItemDao();
        ((RoomDatabase) bookShelfItemDao.database).assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) bookShelfItemDao.$tag).acquire();
        statement.bindLong(1, bookId);
        statement.bindLong(2, userId);
        try {
            ((RoomDatabase) bookShelfItemDao.database).beginTransaction();
            try {
                statement.executeUpdateDelete();
                ((RoomDatabase) bookShelfItemDao.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) bookShelfItemDao.database).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) bookShelfItemDao.$tag).release(statement);
        }
        // This is the same record shape insertShelfItems writes per chapter, but with true and
        // chapter 0, the form saveSubscription uses for a whole-book subscription.
        bookShelfItemDao.insertRecord(new ChapterRecord(true, bookId, 0, userId));
    }

    /**
     * Builds one ChapterRecord per id, with false, shelfId, that id and userId, and inserts them
     * all in one transaction, so a failure stores none. An empty array still opens and commits an
     * empty transaction.
     */
    public final void insertShelfItems(int[] ids, int userId, int shelfId) {
        ModelMappersKt.requireParameterNotNull(ids, "ids");
        ArrayList<ChapterRecord> entries = new ArrayList<>(ids.length);
        for (int id : ids) {
            entries.add(new ChapterRecord(false, shelfId, id, userId));
        }
        TaggedHolder bookShelfItemDao = database.database.bookShelfItemDao();
        ((RoomDatabase) bookShelfItemDao.database).assertNotSuspendingTransaction();
        ((RoomDatabase) bookShelfItemDao.database).beginTransaction();
        try {
            ((EntityInsertionAdapter) bookShelfItemDao.second).insert(entries);
            ((RoomDatabase) bookShelfItemDao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) bookShelfItemDao.database).endTransaction();
        }
    }

    /**
     * Nothing runs until the Single is subscribed. The UpdateBookShelfInfoLambda then maps the
     * given entries on the io scheduler, and its return value is what the Single emits.
     */
    public final io.reactivex.Single updateBookShelfInfo(int userId, ArrayList entries) {
        io.reactivex.Single single = Single.just(entries);
        UpdateBookShelfInfoLambda update = new UpdateBookShelfInfoLambda(this, userId, entries);
        Function1Adapter mapper = new Function1Adapter(23, update);
        return single.map(mapper).subscribeOn(Schedulers.io());
    }

    /**
     * Advances an existing download row; with no row for the book and user it returns without
     * writing. The read and the update are separate steps, not one transaction.
     */
    public final void updateDownloadProgress(int bookId, int userId, int chapterId, int offset, int offsetEnd) {
        Download downloadInfo = getDownloadInfo(bookId, userId);
        if (downloadInfo == null) {
            return;
        }
        DownloadTaskQueue downloadDao = database.database.downloadDao();
        int downloaded = downloadInfo.downloadedChapterNum;
        // offset is added to the stored count. For example, 10 already downloaded plus offset 3
        // stores 13.
        int downloadedChapterNum = offset + downloaded;
        long currentTimeMillis = System.currentTimeMillis();
        // Uses offsetEnd minus the stored downloaded count only when offsetEnd is non-zero and the
        // difference is positive. For example, offsetEnd 25 with 10 downloaded stores 15, while
        // offsetEnd 8 gives -2 and keeps the stored value.
        int downloadingChapterNum = offsetEnd != 0 && offsetEnd - downloaded > 0 ? offsetEnd - downloaded : downloadInfo.downloadingChapterNum;
        Object roomDatabase = downloadDao.database;
        ((RoomDatabase) roomDatabase).assertNotSuspendingTransaction();
        SharedSQLiteStatement pending = (SharedSQLiteStatement) downloadDao.pending;
        SupportSQLiteStatement statement = pending.acquire();
        statement.bindLong(1, chapterId);
        statement.bindLong(2, downloadedChapterNum);
        // The update time is bound in milliseconds, unlike the second-based times in
        // addBookToShelf and saveBook.
        statement.bindLong(3, currentTimeMillis);
        statement.bindLong(4, downloadingChapterNum);
        statement.bindLong(5, bookId);
        statement.bindLong(6, userId);
        try {
            ((RoomDatabase) roomDatabase).beginTransaction();
            try {
                statement.executeUpdateDelete();
                ((RoomDatabase) roomDatabase).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) roomDatabase).endTransaction();
            }
        } finally {
            pending.release(statement);
        }
    }

    /**
     * Mutates the passed user: it takes the stored user's login type, token and login time, then
     * saves it. When no user is stored, the argument is left unchanged and nothing is written.
     */
    public final void copyUserExtras(User user) {
        DataHelper userDao = database.database.userDao();
        User storedUser = userDao.loadUser();
        if (storedUser != null) {
            user.lastLoginType = storedUser.lastLoginType;
            user.token = storedUser.token;
            user.lastLoginTime = storedUser.lastLoginTime;
            userDao.saveUser(user);
        }
    }

    /**
     * Loads the stored user, overwrites only vipType and vipOwner, and saves it back; without a
     * stored user it is a no-op.
     */
    public final void updateVipInfo(UserVipOwnerModel userVipOwner) {
        ModelMappersKt.requireParameterNotNull(userVipOwner, "userVipOwner");
        DataHelper userDao = database.database.userDao();
        User user = userDao.loadUser();
        if (user != null) {
            user.vipType = userVipOwner.getVipType();
            // Whether the membership is open, stored as 1 or 0.
            user.vipOwner = userVipOwner.getOpening() ? 1 : 0;
            userDao.saveUser(user);
        }
    }

    /** Writes the fetched balances (coins, premium, dedicated premium) into the stored user, if any. */
    public final void updateBalance(int coins, int bonus, int prize) {
        // The bonus argument is written to premium and prize to dedicatedPremium. Without a stored
        // user nothing is written.
        DataHelper userDao = database.database.userDao();
        User user = userDao.loadUser();
        if (user != null) {
            user.coin = coins;
            user.premium = bonus;
            user.dedicatedPremium = prize;
            userDao.saveUser(user);
        }
    }

    /**
     * The arguments map in order to shelfCount, downloadCount and commentCount of the stored user,
     * which is saved back only if it exists.
     */
    public final void updateUserCounters(int shelf, int download, int comment) {
        DataHelper userDao = database.database.userDao();
        User user = userDao.loadUser();
        if (user != null) {
            user.shelfCount = shelf;
            user.downloadCount = download;
            user.commentCount = comment;
            userDao.saveUser(user);
        }
    }

    /**
     * Only ever sets the flag to true; nothing in this provider sets it back to false.
     */
    public final void setUserFlag() {
        DataHelper userDao = database.database.userDao();
        User user = userDao.loadUser();
        if (user != null) {
            user.flag = true;
            userDao.saveUser(user);
        }
    }

    /** Makes Room re-check its tables, so the observers of the stored user (balance) query anew. */
    public final void invalidate() {
        database.database.getInvalidationTracker().refreshVersionsAsync();
    }

    // The current user, under the name the user repository calls.
    public final Flowable rxUser() {
        return observeCurrentUser();
    }

    // The reading record of a book, under the name the book repository calls.
    public final BookExtensionModel2 getBookExtension(int userId, int bookId) {
        return getReadRecord(userId, bookId);
    }

    /**
     * Records what the user has subscribed in a book: the whole book as one record, or else one
     * record per subscribed chapter (as SubscriptionChapterIdsSaver does).
     */
    public final void saveSubscription(int userId, int bookId, com.elritix.data.network.model.BookSubscriptionModel subscription) {
        if (subscription.getWholeSubscrpition()) {
            markBookTop(userId, bookId);
        } else {
            // The book id is passed as insertShelfItems' shelfId, so each per-chapter record
            // carries this book's id and one subscribed chapter id.
            insertShelfItems(subscription.getChapterIds(), userId, bookId);
        }
    }
    /**
     * Stores each fetched book in the book table and, when addToShelf is set, puts it on the
     * user's shelf in the top folder (addBookToShelf skips books already there).
     */
    public final void saveShelfBooks(int userId, java.util.List<com.elritix.data.network.model.BookModel> books, boolean addToShelf) {
        // Each model is converted and saved one at a time. It is not one transaction, so an
        // exception partway leaves the earlier books stored.
        for (com.elritix.data.network.model.BookModel model : books) {
            // The shelf receives whatever saveBook returns: the stored row when the book is
            // unchanged, otherwise the new or merged copy.
            Book book = saveBook(com.elritix.data.BookDataMappersKt.toEntity(model));
            if (addToShelf) {
                // The top folder is queried again for every book. When the user has none, the book
                // goes into the folder named by the empty string.
                addBookToShelf(book, userId, getTopFolderName(userId));
            }
        }
    }

    /**
     * After a reading report: the day's reading statistics are marked reported, first the row of
     * user 0 and then the user's own (as ReadingReportCounter does). The book
     * repository passes the reported day as date.
     */
    public final void markReadingReported(int userId, int bookId, int date) {
        ReadingStatisticsDao dao = database.database.readingStatisticsDao();
        // The two updates are separate calls, so the row of user 0 is marked even if the user's
        // own update then fails.
        dao.updateReadingStatistics(0, date);
        dao.updateReadingStatistics(userId, date);
    }

    /**
     * Marks the book's download row with the given state and downloaded count (the book
     * repository passes -1 for both) and clears its downloading count, through the download
     * DAO's update statement. Binds follow updateDownloadProgress.
     */
    public final void deleteDownloadBook(int userId, int bookId, int downloadState, int downloadedChapterNum) {
        DownloadTaskQueue downloadDao = database.database.downloadDao();
        Object roomDatabase = downloadDao.database;
        ((RoomDatabase) roomDatabase).assertNotSuspendingTransaction();
        SharedSQLiteStatement pending = (SharedSQLiteStatement) downloadDao.pending;
        SupportSQLiteStatement statement = pending.acquire();
        statement.bindLong(1, downloadState);
        statement.bindLong(2, downloadedChapterNum);
        // The time is in milliseconds, as in updateDownloadProgress; position 4 is bound to 0 so
        // the downloading count is cleared.
        statement.bindLong(3, System.currentTimeMillis());
        statement.bindLong(4, 0);
        statement.bindLong(5, bookId);
        statement.bindLong(6, userId);
        try {
            ((RoomDatabase) roomDatabase).beginTransaction();
            try {
                statement.executeUpdateDelete();
                ((RoomDatabase) roomDatabase).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) roomDatabase).endTransaction();
            }
        } finally {
            pending.release(statement);
        }
    }

    /** Deletes the user's record of the book (its library row, which the extend_book view shows: reading progress and flags). */
    public final void deleteBookRecord(int bookId, int userId) {
        // Runs raw SQL on the open helper's writable database, with the ids passed as bind
        // arguments rather than joined into the string. It uses the holder's appDatabase field and
        // opens no explicit transaction here.
        database.appDatabase.getOpenHelper().getWritableDatabase()
                .execSQL("delete from library where bookId=? and uid=?", new Object[]{bookId, userId});
    }
}
