/*
 * Connects a user repository to wallet state through three RxJava streams that stay alive until
 * the view model is cleared. User and history updates from the repository run their callbacks as
 * side effects through FunctionConsumer kinds 3 and 4. Values pushed into balanceSubject are
 * filtered, debounced and turned into completables.
 */
package com.velnolor.app.ui.wallet;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.bookdetail.Function1Adapter;
import com.elritix.data.UserDataRepository;

import ic.FeedRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/**
 * Starts all three subscriptions in its constructor and collects each in disposables; d() hands
 * them to disposables.dispose().
 */
public final class WalletViewModel extends ViewModel {
    public final CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public final PublishSubject balanceSubject = io.reactivex.subjects.PublishSubject.create();
    public final BehaviorSubject historySubject;
    public final BehaviorSubject<app.model.UserInfo> userInfoSubject;
    public final FeedRepository userRepository;

    public WalletViewModel(UserDataRepository repository) {
        this.userRepository = repository;
        this.userInfoSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.historySubject = io.reactivex.subjects.BehaviorSubject.create();
        Flowable source = repository.rxUser();
        UserInfoConsumer userInfoCallback = new UserInfoConsumer(this);
        FunctionConsumer action = new FunctionConsumer(3, userInfoCallback);
        Flowable flow = source.doOnNext(action);
        // subscribe() with no arguments means any error from this stream goes to the global
        // RxJavaPlugins error handler.
        this.disposables.add(flow.subscribe());
        BalanceActionFilter balanceCallback = new BalanceActionFilter(this);
        Function1Adapter balanceMapper = new Function1Adapter(4, balanceCallback);
        // Debounce keeps only the last item of a burst: items at 0, 100 and 250 ms yield only the
        // 250 ms one, emitted at 550 ms if nothing follows.
        Observable balanceStream = (this.balanceSubject.filter(balanceMapper)).debounce(300L, TimeUnit.MILLISECONDS);
        BalanceInfoMapper balanceResultCallback = new BalanceInfoMapper(this);
        Function1Adapter balanceConsumer = new Function1Adapter(5, balanceResultCallback);
        // flatMapCompletable subscribes to each item's completable without waiting for earlier
        // ones to finish.
        io.reactivex.Completable balanceFlow = balanceStream.flatMapCompletable(balanceConsumer);
        this.disposables.add(balanceFlow.subscribe());
        source = repository.listUserHistory();
        HistoryUserConsumer historyCallback = new HistoryUserConsumer(this);
        action = new FunctionConsumer(4, historyCallback);
        flow = source.doOnNext(action);
        this.disposables.add(flow.subscribe());
    }

    @Override
    public final void onCleared() {
        // Once disposed, the composite also disposes any disposable added to it afterwards.
        this.disposables.dispose();
    }
}
