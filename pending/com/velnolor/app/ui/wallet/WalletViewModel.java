package com.velnolor.app.ui.wallet;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.bookdetail.Function1Adapter;
import com.elritix.data.UserDataRepository;

import repository.FeedRepository;

import io.reactivex.disposables.a;
import io.reactivex.internal.operators.flowable.k0_2;
import io.reactivex.internal.operators.flowable.p_2;
import io.reactivex.internal.operators.observable.q_2;
import io.reactivex.internal.operators.observable.r0_2;
import io.reactivex.internal.operators.observable.t0_2;
import io.reactivex.subjects.c_2;
import io.reactivex.subjects.f_2;

import java.util.concurrent.TimeUnit;

/**
 * Starts all three subscriptions in its constructor and collects each in disposables; d() hands
 * them to disposables.e().
 */
public final class WalletViewModel extends ViewModel {
    public final a disposables = new a();
    /**
     * Created by its field initializer, so it exists before the constructor body feeds it into the
     * balance stream.
     */
    public final f_2 balanceSubject = new f_2();
    public final c_2 historySubject;
    public final c_2 userInfoSubject;
    public final FeedRepository userRepository;

    public WalletViewModel(UserDataRepository repository) {
        // The field type is FeedRepository, so the UserDataRepository passed in must be one.
        this.userRepository = repository;
        // Both subjects are assigned before this is handed to any callback.
        this.userInfoSubject = new c_2();
        this.historySubject = new c_2();
        k0_2 source = repository.t();
        WalletViewModel$requestUserInfo$disposable$1 userInfoCallback = new WalletViewModel$requestUserInfo$disposable$1(this);
        FunctionConsumer action = new FunctionConsumer(3, userInfoCallback);
        p_2 flow = new p_2(source, action, io.reactivex.internal.functions.f_2.d, io.reactivex.internal.functions.f_2.c);
        this.disposables.b(flow.d());
        WalletViewModel$observerBalanceAction$disposable$1 balanceCallback = new WalletViewModel$observerBalanceAction$disposable$1(this);
        Function1Adapter balanceMapper = new Function1Adapter(4, balanceCallback);
        t0_2 balanceStream = (new r0_2(this.balanceSubject, balanceMapper, 1)).j(300L, TimeUnit.MILLISECONDS);
        WalletViewModel$observerBalanceAction$disposable$2 balanceResultCallback = new WalletViewModel$observerBalanceAction$disposable$2(this);
        Function1Adapter balanceConsumer = new Function1Adapter(5, balanceResultCallback);
        q_2 balanceFlow = new q_2(balanceStream, balanceConsumer);
        this.disposables.b(balanceFlow.d());
        source = repository.p();
        WalletViewModel$observerHistoryUser$disposable$1 historyCallback = new WalletViewModel$observerHistoryUser$disposable$1(this);
        action = new FunctionConsumer(4, historyCallback);
        flow = new p_2(source, action, io.reactivex.internal.functions.f_2.d, io.reactivex.internal.functions.f_2.c);
        this.disposables.b(flow.d());
    }

    @Override
    public final void onCleared() {
        this.disposables.e();
    }
}
