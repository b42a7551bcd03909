/*
 * Holds state for the history screen. The constructor stores the repository, creates a
 * CompositeDisposable and two subjects, then starts loading at once with requestHistory.
 * requestHistory subscribes to the repository's book-history Flowable and passes each emission,
 * through a FunctionConsumer, to a UserHistoryPublisher built over this view model.
 * getHistorySubject announces finished deletions with the checkbox flag, and historySubject is the
 * same object. onCleared disposes every subscription added to disposables.
 */
package com.velnolor.app.ui.history;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.gift.FunctionConsumer;
import com.elritix.data.BookDataRepository;

import io.reactivex.Flowable;

import repository.BookRepository;

public final class HistoryViewModel extends ViewModel {
    public final BookRepository repository;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * A BehaviorSubject keeps its latest value for late subscribers; it starts with none.
     */
    public final io.reactivex.subjects.BehaviorSubject getStateSubject;
    /**
     * A PublishSubject delivers a value only to observers subscribed when it is emitted.
     */
    public final io.reactivex.subjects.PublishSubject getHistorySubject;
    /** The same subject, under the name the download/history actions (DownloadActionRunnable kind 3) read it by. */
    public final io.reactivex.subjects.PublishSubject<Boolean> historySubject;

    public HistoryViewModel(final BookDataRepository repository) {
        this.repository = repository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.getStateSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.getHistorySubject = io.reactivex.subjects.PublishSubject.create();
        this.historySubject = this.getHistorySubject;
        // This runs last in the constructor because requestHistory uses the repository and adds to
        // disposables, which must already be set.
        requestHistory();
    }

    /** The history screen builds it itself, over the app's library store. */
    public HistoryViewModel() {
        this(group.deny.velnolor.injection.AppInjection.getLibraryStore());
    }

    /** The subjects under the names the history screen reads them by. */
    public final io.reactivex.subjects.BehaviorSubject<java.util.List<app.model.BookHistory>> getStateSubject() {
        return getStateSubject;
    }

    public final io.reactivex.subjects.PublishSubject<Boolean> getHistorySubject() {
        return getHistorySubject;
    }

    @Override
    public final void onCleared() {
        // Cancels every subscription added so far. In RxJava, anything added to a disposed
        // CompositeDisposable is disposed immediately.
        this.disposables.dispose();
    }

    public final void requestHistory() {
        final Flowable bookHistory = ((BookDataRepository)this.repository).getBookHistory();
        final UserHistoryPublisher onHistory = new UserHistoryPublisher(this);
        final FunctionConsumer functionConsumer = new FunctionConsumer(18, onHistory);
        final io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        final io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // Each call adds a new subscription, and earlier ones stay active until onCleared.
        final io.reactivex.disposables.Disposable disposable = bookHistory.doOnNext(functionConsumer).subscribe();
        this.disposables.add(disposable);
    }
}
