/*
 * Holds the search hint screen's state in three BehaviorSubjects: hot keywords, keyword history
 * and recommended books. Each replays its latest value to new subscribers and emits nothing until
 * it is first fed. The delete methods remove stored keywords, and every subscription added to
 * `disposables` is cancelled in onCleared.
 */
package com.velnolor.app.ui.search.hint;

import androidx.lifecycle.ViewModel;

import com.elritix.data.RecommendDataRepository;
import com.elritix.data.search.SearchDataRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import repository.SearchRepository;

import com.elritix.data.search.database.AppDataBase;
import com.velnolor.app.ui.download.DownloadActionRunnable;

import database.DatabaseProvider;
import local.SearchLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public final class SearchHintViewModel extends ViewModel {
    public final SearchRepository repository;
    public final CompositeDisposable disposables;
    public final BehaviorSubject<java.util.List<String>> hotKeywordsSubject;
    public final BehaviorSubject<java.util.List<String>> historySubject;
    public final BehaviorSubject<model.SearchHotBooks> recommendSubject;

    public SearchHintViewModel(SearchDataRepository searchDataRepository, RecommendDataRepository recommendDataRepository) {
        repository = searchDataRepository;
        disposables = new CompositeDisposable();
        hotKeywordsSubject = io.reactivex.subjects.BehaviorSubject.create();
        historySubject = io.reactivex.subjects.BehaviorSubject.create();
        recommendSubject = io.reactivex.subjects.BehaviorSubject.create();
    }

    @Override
    public final void onCleared() {
        // Disposing here cancels any history clear still in flight, so its empty-list emission may
        // never arrive.
        disposables.dispose();
    }

    /**
     * Clears the keyword history on the io scheduler (DownloadActionRunnable kind 4); once the
     * rows are gone the empty list is shown.
     */
    public final void deleteSearchKeywordHistory() {
        // There is no observeOn, so the completion callback, and with it the empty list reaching
        // historySubject's observers, runs on an io thread.
        disposables.add(Completable.fromCallable(new DownloadActionRunnable(this, 4)).subscribeOn(Schedulers.io())
                .subscribe(() -> historySubject.onNext(java.util.Collections.<String>emptyList())));
    }

    /** Deletes one stored search keyword (blocking; the history chip's click runs it on io). */
    public final void deleteSearchHistory(String keyword) {
        SearchLocalDataSource local = (SearchLocalDataSource) ((SearchDataRepository) repository).getStore().local;
        AppDataBase database = ((DatabaseProvider) local.provider).database;
        // The delete runs in a transaction. If execSQL throws, endTransaction in the finally block
        // ends it without setTransactionSuccessful, so nothing is committed.
        database.beginTransaction();
        try {
            // The keyword is bound to the placeholder rather than spliced into the SQL. Every row
            // with exactly that keyword is removed, so duplicates go together.
            database.getOpenHelper().getWritableDatabase().execSQL(
                    "delete from `search_keyword_history` where keyword = ?", new Object[]{keyword});
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
