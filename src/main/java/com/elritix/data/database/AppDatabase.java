package com.elritix.data.database;

import androidx.room.RoomDatabase;

import app.book.db.AppHelper;
import app.book.db.BookDao;
import app.book.db.BookDownloadDao;
import app.book.db.SubscribeDao;
import app.book.db.BookShelfDao;
import app.book.db.BookmarkDao;
import app.book.db.DataHelper;
import app.book.db.DownloadTaskQueue;
import app.book.db.HistoryOpDao;
import app.book.db.LibraryDao;
import app.book.db.PaymentOrderDao;
import app.book.db.ReadingStatisticsDao;
import app.book.db.ReportBuilder;
import app.book.db.TaggedHolder;
import app.book.db.UserRecordDao;
import dao.ExtendBookShelfDao;

/**
 * Abstract database with one accessor per DAO. Some accessor names do not match the type they
 * return (commentLikeDao returns BookDownloadDao), so callers
 * should go by the return type.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract DataHelper userDao();

    public abstract BookDao bookDao();

    public abstract LibraryDao libraryDao();

    /** The library (book extension) DAO, under the name the reader's auto-subscribe writes call. */
    public LibraryDao bookExtensionDao() {
        return libraryDao();
    }

    /** The subscribe-record DAO, under the name the reader calls when it stores an unlocked chapter. */
    public TaggedHolder chapterUpdateDao() {
        return paymentDao();
    }

    public abstract BookShelfDao bookShelfDao();

    public abstract ReadingStatisticsDao readingStatisticsDao();

    public abstract ReportBuilder historyOpWriteDao();

    public abstract SubscribeDao subscribeDao();

    public abstract BookDownloadDao commentLikeDao();

    public abstract BookmarkDao bookmarkDao();

    public abstract TaggedHolder paymentDao();

    public abstract PaymentOrderDao popupActDao();

    public abstract AppHelper searchHistoryDao();

    public abstract DownloadTaskQueue downloadDao();

    public abstract HistoryOpDao historyOpDao();

    public abstract UserRecordDao userRecordDao();

    public abstract ExtendBookShelfDao extendBookShelfDao();

    // The download DAO, under the name the book repository deletes downloaded chapters by.
    public DownloadTaskQueue downloadChapterDao() {
        return downloadDao();
    }

    // The DAO whose database the extend_book view is read on, under the name the book repository calls.
    public BookmarkDao extendBookDao() {
        return bookmarkDao();
    }

    // The payment_order DAO, under the name the purchase paths call.
    public PaymentOrderDao paymentOrderDao() {
        return popupActDao();
    }

    // The shelf-record DAO, under the name the shelf writes call.
    public TaggedHolder bookShelfItemDao() {
        return paymentDao();
    }
}
