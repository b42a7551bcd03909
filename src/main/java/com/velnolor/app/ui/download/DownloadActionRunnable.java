/*
 * A deferred action whose integer type decides what run does to the target. It can push TRUE into
 * a download, download-manage or history subject, submit feedback, clear the stored search
 * history, send an event to the settings subject, dispose an Rx subscription, or slide an action
 * dialog out. Each branch casts the target to its own type, so a target of the wrong type makes
 * run throw ClassCastException.
 */
package com.velnolor.app.ui.download;

import android.view.View;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import callback.ThrowingRunnable;

import com.velnolor.app.ui.download.manage.DownloadManageViewModel;
import com.velnolor.app.ui.feedback.submit.SubmitFeedBackFragment;
import com.velnolor.app.ui.history.HistoryViewModel;
import com.velnolor.app.ui.search.hint.SearchHintViewModel;
import com.velnolor.app.ui.settings.SettingsViewModel;
import com.elritix.common.transform.RxStore;
import com.elritix.data.search.SearchDataRepository;
import com.elritix.data.search.database.AppDataBase;

import dao.SearchDao;

import local.SearchLocalDataSource;

import io.reactivex.disposables.Disposable;

import java.io.FileNotFoundException;

import operation.dialog.lib.view.actiondialog.ActionDialog;

import database.DatabaseProvider;

public final class DownloadActionRunnable implements ThrowingRunnable {
    public final int type;
    public final Object target;

    public DownloadActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() throws FileNotFoundException {
        Object target = this.target;
        switch (this.type) {
            case 0:
                DownloadViewModel downloadViewModel = (DownloadViewModel) target;
                downloadViewModel.downloadListSubject.onNext(Boolean.TRUE);
                return;
            case 1:
                DownloadManageViewModel downloadManageViewModel = (DownloadManageViewModel) target;
                downloadManageViewModel.stateSubject.onNext(Boolean.TRUE);
                return;
            case 2:
                SubmitFeedBackFragment.submitFeed((SubmitFeedBackFragment) target);
                return;
            case 3:
                HistoryViewModel historyViewModel = (HistoryViewModel) target;
                historyViewModel.historySubject.onNext(Boolean.TRUE);
                return;
            case 4:
                SearchHintViewModel searchHintViewModel = (SearchHintViewModel) target;
                // The search DAO is reached through the repository's local source, its database
                // provider and the app database.
                SearchDao searchHistoryDao = ((AppDataBase) ((DatabaseProvider) ((SearchLocalDataSource) ((SearchDataRepository) searchHintViewModel.repository).sources.local).provider).database).getSearchDao();
                ((RoomDatabase) searchHistoryDao.database).assertNotSuspendingTransaction();
                // The shared clear statement is released in the outer finally even when the
                // transaction fails. The inner finally ends the transaction, so a delete that
                // throws is not committed.
                SupportSQLiteStatement statement = ((SharedSQLiteStatement) searchHistoryDao.clearStatement).acquire();
                try {
                    ((RoomDatabase) searchHistoryDao.database).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((RoomDatabase) searchHistoryDao.database).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) searchHistoryDao.database).endTransaction();
                    }
                } finally {
                    ((SharedSQLiteStatement) searchHistoryDao.clearStatement).release(statement);
                }
                return;
            case 5:
                SettingsViewModel settingsViewModel = (SettingsViewModel) target;
                // A fresh Object is sent each time, which acts as a signal with no payload.
                settingsViewModel.stateSubject.onNext(new Object());
                return;
            case 6:
                Disposable disposable = (Disposable) target;
                Object lock = RxStore.lock;
                disposable.dispose();
                return;
            default:
                ActionDialog actionDialog = (ActionDialog) target;
                int zero = ActionDialog.ZERO;
                // The dismiss animation runs only while the dialog is resumed and has a view. It
                // is given the view's negative height, for example -300 for a view 300 pixels
                // tall; otherwise nothing happens.
                if (actionDialog.isResumed()) {
                    View view = actionDialog.getView();
                    if (view != null) {
                        actionDialog.animateDismiss(view, -(float) view.getHeight());
                    }
                }
                return;
        }
    }
}
