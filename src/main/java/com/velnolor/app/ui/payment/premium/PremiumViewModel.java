/*
 * Loads pages of premium records from the account repository, maps each result, replaces errors
 * with a fallback value and passes the outcome to a sink built around this view model, which also
 * holds a BehaviorSubject of results. Unlike the payment log model, it emits no loading state and
 * requests nothing at construction, so a caller must ask for the first page. Subscriptions are
 * kept in a composite that is disposed when the view model is cleared.
 */
package com.velnolor.app.ui.payment.premium;

import androidx.lifecycle.ViewModel;


import com.velnolor.app.ui.message.AnalyticsCallbacks;
import com.velnolor.app.ui.bookdetail.BookDetailFunctionAdapter;
import com.velnolor.app.ui.mine.Function1Consumer;
import com.elritix.data.AccountDetailProvider;
import com.elritix.data.UserDataRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class PremiumViewModel extends ViewModel {

    public final AccountDetailProvider repository;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final BehaviorSubject results;

    public PremiumViewModel(UserDataRepository userRepository, AccountDetailProvider repository) {
        this.repository = repository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.results = io.reactivex.subjects.BehaviorSubject.create();
        // state of a further subject that is built but never kept
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        lock.readLock();
        lock.writeLock();
        new AtomicReference<>(new Object[0]);
        new AtomicReference<>();
        new AtomicReference<>();
    }

    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }

    // loads the premium page starting at index
    public final void requestPremiumList(int index) {
        // The index goes straight to the repository as the starting offset; because the error
        // handler follows map, mapping failures are recovered too.
        Single mapped = (((AccountDetailProvider) this.repository).listPremiumLog(index)).map(new BookDetailFunctionAdapter(14, PremiumListMapper.INSTANCE));
        Single recovered = mapped.onErrorReturn(new AnalyticsCallbacks(2));
        Function1Consumer function1Consumer = new Function1Consumer(17, new PremiumListSink(this));
        // subscribe() with no callbacks starts the chain; the result is seen only through
        // doOnSuccess, and the returned Disposable is what lets it be cancelled.
        Disposable subscribe = recovered.doOnSuccess(function1Consumer).subscribe();
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        // Once the composite has been disposed, anything added here is disposed immediately, so
        // this request then never delivers.
        compositeDisposable.add(subscribe);
    }
}
