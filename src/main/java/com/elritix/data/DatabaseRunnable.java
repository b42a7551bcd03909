/*
 * Performs one of two database actions for the book id held in value, chosen by kind. Kind 0
 * deletes the book row and then runs the shelf statement for that book and the current user. Every
 * other kind cancels the balance refresh and marks the book as top for the current user. As an
 * RxJava Action it returns nothing, so failures surface as exceptions thrown from run.
 */
package com.elritix.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import com.elritix.data.database.AppDatabaseHolder;
import com.elritix.data.database.LocalProvider;
import app.book.db.BookDao_Impl;
import app.book.db.BookShelfDao;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.util.ModelMappersKt;

public final class DatabaseRunnable implements io.reactivex.functions.Action {

    /**
     * Only 0 selects the delete path; any other value, negatives included, falls to default.
     */
    public final int kind;
    public final BookDataRepository owner;
    public final int value;

    public DatabaseRunnable(BookDataRepository owner, int value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        int kind = this.kind;
        int value = this.value;
        BookDataRepository owner = this.owner;
        switch (kind) {
            case 0: {
                ModelMappersKt.requireParameterNotNull(owner, "this$0");

                CoreStore coreStore = owner.getSources();
                LocalProvider localBookShelfStore = coreStore.database;
                int userId = coreStore.getUserId();
                AppDatabaseHolder holder = localBookShelfStore.holder;
                // Each statement is bound and executed in its own transaction
                BookDao_Impl bookDao = (BookDao_Impl) holder.database.bookDao();
                RoomDatabase bookDb = bookDao.database;
                // Room rejects this blocking call when it is made from inside a suspending
                // transaction.
                bookDb.assertNotSuspendingTransaction();
                SharedSQLiteStatement bookStatement = bookDao.bookDeleteStatement;
                SupportSQLiteStatement statement = bookStatement.acquire();
                // The int book id widens to long for bindLong, and the same id is reused for the
                // shelf statement.
                long id = value;
                statement.bindLong(1, id);
                // endTransaction in the inner finally rolls back unless setTransactionSuccessful
                // ran, and the outer finally returns the shared statement even when execution
                // throws.
                try {
                    bookDb.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        bookDb.setTransactionSuccessful();
                    } finally {
                        bookDb.endTransaction();
                    }
                } finally {
                    bookStatement.release(statement);
                }
                // The two deletes commit separately, so if this second one fails the book row
                // stays deleted.
                BookShelfDao shelfDao = holder.database.bookShelfDao();
                RoomDatabase shelfDb = shelfDao.database;
                shelfDb.assertNotSuspendingTransaction();
                // A new statement object is built on each run, while the book delete uses the
                // statement held by the DAO.
                SharedSQLiteStatement shelfStatement = new app.book.db.BookShelfQuery(shelfDao.database, 18);
                SupportSQLiteStatement statement2 = shelfStatement.acquire();
                statement2.bindLong(1, id);
                // Binding order matters: placeholder 1 is the book id and placeholder 2 is the
                // user id.
                statement2.bindLong(2, userId);
                try {
                    shelfDb.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        shelfDb.setTransactionSuccessful();
                    } finally {
                        shelfDb.endTransaction();
                    }
                } finally {
                    shelfStatement.release(statement2);
                }
                break;
            }
            default: {
                ModelMappersKt.requireParameterNotNull(owner, "this$0");
                CoreStore coreStore = owner.getSources();
                // The balance refresh is cancelled before the user id is read and the top mark is
                // written.
                coreStore.cancelBalanceRefresh();
                int userId = coreStore.getUserId();
                coreStore.database.markBookTop(userId, value);
                break;
            }
        }
    }

}
