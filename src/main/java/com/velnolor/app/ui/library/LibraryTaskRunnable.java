package com.velnolor.app.ui.library;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.elritix.data.CoreStore;
import com.elritix.data.database.LocalProvider;

import app.book.db.BookShelfDao2;

import io.reactivex.functions.Action;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs one view-model task chosen by kind. Kind 0 sends true to menuSubject and kind 3 sends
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
                viewModel.menuSubject.onNext(Boolean.TRUE);
                return;
            case 1: {
                // Runs the shelf DAO's single-argument update for the current user in a transaction.
                CoreStore store = viewModel.dataSource.coreStore;
                LocalProvider localStore = store.localStore;
                int userId = store.getUserId();
                BookShelfDao2 dao = localStore.provider.database.bookShelfDao2();
                RoomDatabase database = dao.database;
                database.b();
                SharedSQLiteStatement sharedStatement = dao.updateByUserStatement;
                SupportSQLiteStatement statement = sharedStatement.a();
                // The bind index is 1-based, as in SQLite, and userId is the only argument.
                statement.bindLong(1, userId);
                try {
                    database.c();
                    try {
                        statement.executeUpdateDelete();
                        database.q();
                    } finally {
                        // Runs whether or not the update throws, whereas q() is reached only after
                        // it returns.
                        database.f();
                    }
                } finally {
                    // Hands the shared statement back even when the update or the inner block
                    // throws.
                    sharedStatement.d(statement);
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
