/*
 * Concrete Room database: it hands out each DAO, builds the open helper that checks the schema,
 * tells the invalidation tracker which tables and views exist, and empties the tables on request.
 * Every DAO accessor follows one pattern: a lock-free read of a volatile field, then a
 * synchronized block that checks again and builds the DAO only if it is still null, so each DAO is
 * created once per database and shared by all callers. The DAOs receive this database, so their
 * queries go through the same open file and tracker.
 */
package com.elritix.data.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;


import group.deny.ad.core.database.AdsConfigDao;
import app.book.db.AppHelper;
import app.book.db.BookDao;
import app.book.db.BookDao_Impl;
import app.book.db.BookDownloadDao;
import app.book.db.SubscribeDao;
import app.book.db.BookShelfDao;
import app.book.db.BookmarkDao;
import app.book.db.DataHelper;
import app.book.db.DownloadTaskQueue;
import app.book.db.HistoryOpDao;
import app.book.db.HistoryOpStatement;
import app.book.db.ShelfOpQuery;
import app.book.db.LibraryDao;
import app.book.db.PaymentOrderDao;
import app.book.db.PaymentOrderStatement;
import app.book.db.ReadingStatisticsDao;
import app.book.db.ReportBuilder;
import app.book.db.ScreenUtils;
import app.book.db.TaggedHolder;
import app.book.db.TupleHolder;
import app.book.db.UiTextUtils;
import app.book.db.UserRecordDao;
import dao.ExtendBookShelfDao;
import app.book.db.ViewModelHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field is volatile because the accessors read it outside the lock; without that, a
     * thread could see a non-null reference before the DAO's own field writes.
     */
    public volatile DataHelper userDao;

    public volatile BookDao_Impl bookDao;

    public volatile LibraryDao libraryDao;

    public volatile SubscribeDao subscribeDao;

    public volatile ReportBuilder historyOpWriteDao;

    public volatile ReadingStatisticsDao readingStatisticsDao;

    public volatile TaggedHolder paymentDao;

    public volatile PaymentOrderDao popupActDao;

    public volatile BookmarkDao bookmarkDao;

    public volatile AppHelper searchHistoryDao;

    public volatile BookDownloadDao commentLikeDao;

    public volatile BookShelfDao bookShelfDao;

    public volatile DownloadTaskQueue downloadDao;

    public volatile HistoryOpDao historyOpDao;

    public volatile UserRecordDao userRecordDao;

    public volatile ExtendBookShelfDao extendBookShelfDao;


    @Override
    public final PaymentOrderDao popupActDao() {
        // Fast path: once built, the DAO is returned without taking the lock.
        if (this.popupActDao != null) {
            return this.popupActDao;
        } else {
            synchronized (this) {
                // Checked again under the lock, since another thread may have built the DAO
                // between the first check and entering the block.
                if (this.popupActDao == null) {
                    // The DAO is wired with the database, an insertion adapter and three
                    // statements before being published; updateStatement and statement each get
                    // their own kind-0 statement object.
                    PaymentOrderDao dao = new PaymentOrderDao();
                    dao.database = this;
                    dao.db = this;
                    dao.insertionAdapter = new RowAdapter(this, 15);
                    dao.updateStatement = new PaymentOrderStatement(this, 0);
                    dao.deleteStatement = new PaymentOrderStatement(this, 1);
                    dao.statement = new PaymentOrderStatement(this, 0);
                    // Assigned only after all wiring, so a thread on the fast path never gets a
                    // partly set-up DAO.
                    this.popupActDao = dao;
                }
                return this.popupActDao;
            }
        }
    }

    @Override
    public final ReadingStatisticsDao readingStatisticsDao() {
        if (this.readingStatisticsDao != null) {
            return this.readingStatisticsDao;
        } else {
            synchronized (this) {
                if (this.readingStatisticsDao == null) {
                    // Same lazy pattern; this DAO takes an insertion adapter plus separate
                    // deletion and update adapters built on this database.
                    ReadingStatisticsDao dao = new ReadingStatisticsDao();
                    dao.database = this;
                    dao.insertionAdapter = new RowAdapter(this, 16);
                    dao.deletionAdapter = new RowUpdateAdapter(this, 1);
                    dao.updateAdapter = new RowUpdateAdapter(this, 0);
                    this.readingStatisticsDao = dao;
                }
                return this.readingStatisticsDao;
            }
        }
    }


    @Override
    public final SubscribeDao subscribeDao() {
        if (this.subscribeDao != null) {
            return this.subscribeDao;
        } else {
            synchronized (this) {
                if (this.subscribeDao == null) {
                    SubscribeDao dao = new SubscribeDao();
                    dao.database = this;
                    dao.insertionAdapter = new RowAdapter(this, 17);
                    dao.updateStatement = new ShelfOpQuery(this, 1);
                    dao.deleteStatement = new ShelfOpQuery(this, 0);
                    // SharedSQLiteStatement compiles its SQL once and reuses it; the single
                    // placeholder takes a user id and the statement clears that user's subscribe
                    // rows.
                    dao.deleteByUserStatement = new androidx.room.SharedSQLiteStatement(this) {
                        @Override
                        public String createQuery() {
                            return "delete from subscribe where userId=?";
                        }
                    };
                    this.subscribeDao = dao;
                }
                return this.subscribeDao;
            }
        }
    }


    @Override
    public final TaggedHolder paymentDao() {
        if (this.paymentDao != null) {
            return this.paymentDao;
        } else {
            synchronized (this) {
                if (this.paymentDao == null) {
                    // Unlike the DAOs above, this one is built by a constructor that takes only
                    // the database.
                    this.paymentDao = new TaggedHolder(this);
                }
                return this.paymentDao;
            }
        }
    }

    @Override
    public final DataHelper userDao() {
        if (this.userDao != null) {
            return this.userDao;
        } else {
            synchronized (this) {
                if (this.userDao == null) {
                    this.userDao = new DataHelper(this);
                }
                return this.userDao;
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables, so that map is empty; the view map lets a change to a base table also
        // notify observers of the views built on it.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
        HashSet<String> _extendBookTables = new HashSet<String>(2);
        // extend_book depends on library and book, matching the join that the 7-to-8 migration
        // recreates the view with.
        _extendBookTables.add("library");
        _extendBookTables.add("book");
        _viewTables.put("extend_book", _extendBookTables);
        HashSet<String> _extendBookShelfTables = new HashSet<String>(2);
        // library appears under both views, so one library write invalidates extend_book and
        // extend_book_shelf together.
        _extendBookShelfTables.add("book_shelf");
        _extendBookShelfTables.add("library");
        _viewTables.put("extend_book_shelf", _extendBookShelfTables);
        // Sixteen table names; Room tracks changes only for the names listed here and the views
        // mapped above.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user", "book", "library", "comment_like", "shelf_op", "history_op", "search_history", "reading_statistic", "subscribe", "payment_order", "PopupActEntity", "user_action_show_time", "bookmark", "ads_config", "book_shelf", "download");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration value) {
        // RoomOpenHelper takes the schema delegate MainSchema and two identity hashes that Room
        // compares with the hash stored in the database file on open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(value, new MainSchema(this), "d5e5377aa272f0998c24f0ce86d3a7bd", "8deb2c02eb349e5401b77cf62b29c052");
        // The SQLite configuration reuses the context and file name from Room's configuration and
        // routes open and upgrade callbacks to the helper above.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(value.context);
        _sqliteConfigBuilder.name(value.name);
        _sqliteConfigBuilder.callback(_openCallback);
        // The factory carried in the configuration builds the actual SQLite helper, so whichever
        // factory the builder was given opens the file.
        return value.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    }

    @Override
    public final List getAutoMigrations(Map specs) {
        // No automatic migrations; schema steps come only from the migrations added to the
        // builder.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // Empty, in line with the empty auto-migration list.
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO class maps to an empty list: none of them needs a type converter supplied at
        // build time.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DataHelper.class, Collections.emptyList());
        _typeConvertersMap.put(BookDao.class, Collections.emptyList());
        _typeConvertersMap.put(LibraryDao.class, Collections.emptyList());
        _typeConvertersMap.put(UiTextUtils.class, Collections.emptyList());
        _typeConvertersMap.put(SubscribeDao.class, Collections.emptyList());
        _typeConvertersMap.put(ReportBuilder.class, Collections.emptyList());
        _typeConvertersMap.put(AdsConfigDao.class, Collections.emptyList());
        _typeConvertersMap.put(ReadingStatisticsDao.class, Collections.emptyList());
        _typeConvertersMap.put(TaggedHolder.class, Collections.emptyList());
        _typeConvertersMap.put(PaymentOrderDao.class, Collections.emptyList());
        _typeConvertersMap.put(BookmarkDao.class, Collections.emptyList());
        _typeConvertersMap.put(AppHelper.class, Collections.emptyList());
        _typeConvertersMap.put(ViewModelHelper.class, Collections.emptyList());
        _typeConvertersMap.put(ScreenUtils.class, Collections.emptyList());
        _typeConvertersMap.put(BookDownloadDao.class, Collections.emptyList());
        _typeConvertersMap.put(TupleHolder.class, Collections.emptyList());
        _typeConvertersMap.put(BookShelfDao.class, Collections.emptyList());
        _typeConvertersMap.put(DownloadTaskQueue.class, Collections.emptyList());
        _typeConvertersMap.put(HistoryOpDao.class, Collections.emptyList());
        _typeConvertersMap.put(UserRecordDao.class, Collections.emptyList());
        _typeConvertersMap.put(ExtendBookShelfDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * The field is typed BookDao_Impl, the concrete class built here, while the accessor returns it as
     * BookDao.
     */
    @Override
    public final BookDao bookDao() {
        if (this.bookDao != null) {
            return this.bookDao;
        } else {
            synchronized (this) {
                if (this.bookDao == null) {
                    // BookDao_Impl sets itself up from the database, unlike the DAOs wired field
                    // by field in this class.
                    this.bookDao = new BookDao_Impl(this);
                }
                return this.bookDao;
            }
        }
    }

    @Override
    public final LibraryDao libraryDao() {
        if (this.libraryDao != null) {
            return this.libraryDao;
        } else {
            synchronized (this) {
                if (this.libraryDao == null) {
                    this.libraryDao = new LibraryDao(this);
                }
                return this.libraryDao;
            }
        }
    }

    @Override
    public final BookShelfDao bookShelfDao() {
        if (this.bookShelfDao != null) {
            return this.bookShelfDao;
        } else {
            synchronized (this) {
                if (this.bookShelfDao == null) {
                    this.bookShelfDao = new BookShelfDao(this);
                }
                return this.bookShelfDao;
            }
        }
    }

    @Override
    public final BookDownloadDao commentLikeDao() {
        if (this.commentLikeDao != null) {
            return this.commentLikeDao;
        } else {
            synchronized (this) {
                if (this.commentLikeDao == null) {
                    this.commentLikeDao = new BookDownloadDao(this);
                }
                return this.commentLikeDao;
            }
        }
    }


    @Override
    public final DownloadTaskQueue downloadDao() {
        if (this.downloadDao != null) {
            return this.downloadDao;
        } else {
            synchronized (this) {
                if (this.downloadDao == null) {
                    this.downloadDao = new DownloadTaskQueue(this);
                }
                return this.downloadDao;
            }
        }
    }

    @Override
    public final HistoryOpDao historyOpDao() {
        if (this.historyOpDao != null) {
            return this.historyOpDao;
        } else {
            synchronized (this) {
                if (this.historyOpDao == null) {
                    this.historyOpDao = new HistoryOpDao(this);
                }
                return this.historyOpDao;
            }
        }
    }

    @Override
    public final UserRecordDao userRecordDao() {
        if (this.userRecordDao != null) {
            return this.userRecordDao;
        } else {
            synchronized (this) {
                if (this.userRecordDao == null) {
                    this.userRecordDao = new UserRecordDao(this);
                }
                return this.userRecordDao;
            }
        }
    }

    @Override
    public final ExtendBookShelfDao extendBookShelfDao() {
        if (this.extendBookShelfDao != null) {
            return this.extendBookShelfDao;
        } else {
            synchronized (this) {
                if (this.extendBookShelfDao == null) {
                    this.extendBookShelfDao = new ExtendBookShelfDao(this);
                }
                return this.extendBookShelfDao;
            }
        }
    }

    @Override
    public final BookmarkDao bookmarkDao() {
        if (this.bookmarkDao != null) {
            return this.bookmarkDao;
        } else {
            synchronized (this) {
                if (this.bookmarkDao == null) {
                    this.bookmarkDao = new BookmarkDao(this);
                }
                return this.bookmarkDao;
            }
        }
    }

    @Override
    public final AppHelper searchHistoryDao() {
        if (this.searchHistoryDao != null) {
            return this.searchHistoryDao;
        } else {
            synchronized (this) {
                if (this.searchHistoryDao == null) {
                    this.searchHistoryDao = new AppHelper(this, 0);
                }
                return this.searchHistoryDao;
            }
        }
    }

    @Override
    public final ReportBuilder historyOpWriteDao() {
        if (this.historyOpWriteDao != null) {
            return this.historyOpWriteDao;
        } else {
            synchronized (this) {
                if (this.historyOpWriteDao == null) {
                    // Wired like popupActDao: an insertion adapter and three HistoryOpStatement
                    // objects of kinds 2, 0 and 1.
                    ReportBuilder dao = new ReportBuilder();
                    dao.database = this;
                    dao.insertionAdapter = new RowAdapter(this, 14);
                    dao.updateStatement = new HistoryOpStatement(this, 2);
                    dao.deleteStatement = new HistoryOpStatement(this, 0);
                    // clearStatement is its own kind-1 statement, while count is then pointed at
                    // the update statement, so those two fields share one instance.
                    dao.clearStatement = new HistoryOpStatement(this, 1);
                    // LocalProvider.saveLoggedInUser hands the logged-out history_op rows to the user by this one.
                    dao.count = dao.updateStatement;
                    this.historyOpWriteDao = dao;
                }
                return this.historyOpWriteDao;
            }
        }
    }

    /** Called by MainSchema when the file is open: the tracker starts watching the tables. */
    final void onOpen(SupportSQLiteDatabase db) {
        // The opened file is stored on the database and then handed to the tracker, which sets up
        // its change tracking on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed on the
        // builder.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All deletes run in one transaction, so either every table is emptied or, if a delete
            // throws, none is.
            beginTransaction();
            for (String table : MainSchema.TABLES) {
                // Each name from MainSchema.TABLES is quoted with backticks and placed into the
                // SQL as it stands.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; otherwise the
            // deletes roll back.
            endTransaction();
            // A full WAL checkpoint writes the log back into the main file; the returned cursor is
            // closed at once because only the side effect is wanted.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it runs only when no outer
            // transaction is still open on this connection.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
