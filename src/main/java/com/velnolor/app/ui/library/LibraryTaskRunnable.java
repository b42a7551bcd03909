package com.velnolor.app.ui.library;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.elritix.data.CoreStore;
import com.elritix.data.database.LocalProvider;

import app.book.db.BookShelfDao;

import io.reactivex.functions.Action;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs one view-model task chosen by kind. Kind 0 (deleteBooks' end) sends true to deleteResultSubject; kind 3 sends
 * false. Kind 2 sends true to downloadSubject, and kind 1 runs the shelf update. Any other kind
 * sends true to clickSubject.
 */
public final class LibraryTaskRunnable implements Action {
    public final int kind;
    public final LibraryViewModel viewModel;

    public LibraryTaskRunnable(LibraryViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        LibraryViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                viewModel.deleteResultSubject.onNext(Boolean.TRUE);
                return;
            case 1: {
                // Runs the shelf DAO's single-argument update for the current user in a transaction.
                CoreStore store = viewModel.dataSource.store;
                LocalProvider localStore = store.localStore;
                int userId = store.getUserId();
                BookShelfDao dao = localStore.provider.database.bookShelfDao();
                RoomDatabase database = dao.database;
                database.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedStatement = dao.__preparedStmtOfUpdateLocalOrder;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                // The bind index is 1-based, as in SQLite, and userId is the only argument.
                statement.bindLong(1, userId);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        // Runs whether or not the update throws, whereas setTransactionSuccessful() is reached only after
                        // it returns.
                        database.endTransaction();
                    }
                } finally {
                    // Hands the shared statement back even when the update or the inner block
                    // throws.
                    sharedStatement.release(statement);
                }
                return;
            }
            case 2:
                viewModel.downloadSubject.onNext(Boolean.TRUE);
                return;
            case 3:
                viewModel.menuSubject.onNext(Boolean.FALSE);
                return;
            default:
                viewModel.clickSubject.onNext(Boolean.TRUE);
                return;
        }
    }
}
