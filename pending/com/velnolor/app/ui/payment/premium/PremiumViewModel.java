package com.velnolor.app.ui.payment.premium;

import androidx.lifecycle.ViewModel;

import domain.AccountRepository;

import com.velnolor.app.ui.message.AnalyticsCallbacks;
import com.velnolor.app.ui.bookdetail.BookDetailFunctionAdapter;
import com.velnolor.app.ui.mine.Function1Consumer;
import com.elritix.data.AccountDetailProvider;
import com.elritix.data.UserDataRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.j_2;
import io.reactivex.internal.operators.single.f_2;
import io.reactivex.internal.operators.single.g_2;
import io.reactivex.subjects.c_2;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Holds the premium log stream and keeps every request's subscription in disposables.
 */
public final class PremiumViewModel extends ViewModel {

    public final AccountRepository repository;
    public final io.reactivex.disposables.a disposables;
    public final c_2 results;

    public PremiumViewModel(UserDataRepository userRepository, AccountDetailProvider repository) {
        this.repository = repository;
        this.disposables = new io.reactivex.disposables.a();
        this.results = new c_2();
        // state of a further subject that is built but never kept
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        lock.readLock();
        lock.writeLock();
        new AtomicReference<>(c_2.h);
        new AtomicReference<>();
        new AtomicReference<>();
    }

    @Override
    public final void onCleared() {
        this.disposables.e();
    }

    // loads the premium page starting at index
    public final void requestPremiumList(int index) {
        // Unlike the purchase log, this publishes no loading state first and makes no request at
        // construction. The first page is loaded only when a caller passes 0.
        g_2 mapped = new g_2(((AccountDetailProvider) this.repository).listPremiumLog(index),
                new BookDetailFunctionAdapter(14, PremiumViewModel$requestPremiumList$subscribe$1.INSTANCE), 2);
        j_2 recovered = new j_2(mapped, 1, new AnalyticsCallbacks(2), null);
        Function1Consumer function1Consumer = new Function1Consumer(17, new PremiumViewModel$requestPremiumList$subscribe$3(this));
        Disposable subscribe = new f_2(recovered, function1Consumer, 1).h();
        io.reactivex.disposables.a compositeDisposable = this.disposables;
        // Subscriptions are kept here, and both the retry button and onCleared call e() on this
        // set.
        compositeDisposable.b(subscribe);
    }
}
