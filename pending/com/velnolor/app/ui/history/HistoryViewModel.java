package com.velnolor.app.ui.history;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.gift.FunctionConsumer;
import com.elritix.data.BookDataRepository;

import io.reactivex.internal.operators.flowable.k0_2;
import io.reactivex.internal.operators.flowable.p_2;

import repository.BookRepository;

/**
 * Holds the history subscriptions. Every subscription goes into disposables, and d() releases all
 * of them at once.
 */
public final class HistoryViewModel extends ViewModel {
    public final BookRepository repository;
    public final io.reactivex.disposables.a disposables;
    public final io.reactivex.subjects.c_2 getStateSubject;
    public final io.reactivex.subjects.f_2 getHistorySubject;

    public HistoryViewModel(final BookDataRepository repository) {
        this.repository = repository;
        this.disposables = new io.reactivex.disposables.a();
        this.getStateSubject = new io.reactivex.subjects.c_2();
        this.getHistorySubject = new io.reactivex.subjects.f_2();
        // Loading starts as soon as the model is built, so the first subscribers may arrive after
        // data has already been requested.
        requestHistory();
    }

    @Override
    public final void onCleared() {
        this.disposables.e();
    }

    /**
     * Each call adds another subscription, including retries from the status layout. They are all
     * released together in d().
     */
    public final void requestHistory() {
        final k0_2 bookHistory = ((BookDataRepository)this.repository).getBookHistory();
        final HistoryViewModel$requestHistory$subscribe$1 onHistory = new HistoryViewModel$requestHistory$subscribe$1(this);
        final FunctionConsumer functionConsumer = new FunctionConsumer(18, onHistory);
        final io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        final io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        final io.reactivex.disposables.b_2 disposable = new p_2(bookHistory, functionConsumer, emptyConsumer, emptyAction).d();
        this.disposables.b(disposable);
    }
}
