/*
 * Keeps VIP detail data for a screen. The constructor subscribes to the repository's VIP-detail
 * stream, handing each value to a BalanceSubjectForwarder, and debounces integers pushed into
 * balanceRefreshSubject into calls of VipRefreshAction. Both subscriptions and each refresh call
 * go into one CompositeDisposable that onCleared disposes.
 */
package com.velnolor.app.ui.mine;

import androidx.lifecycle.ViewModel;

import com.elritix.data.FunctionAdapter;
import com.elritix.data.UserDataRepository;

import ic.FeedRepository;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import java.util.concurrent.TimeUnit;

public final class VipInfoViewModel extends ViewModel {
    public final FeedRepository userRepository;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * A BehaviorSubject, so a subscriber joining late still receives the latest value sent to it.
     */
    public final io.reactivex.subjects.BehaviorSubject balanceSubject;
    /**
     * Entry point for refresh requests; values must be Integers, since the handler casts them and
     * a ClassCastException would end the debounced stream.
     */
    public final io.reactivex.subjects.PublishSubject balanceRefreshSubject = io.reactivex.subjects.PublishSubject.create();

    public VipInfoViewModel(UserDataRepository userDataRepository) {
        this.userRepository = userDataRepository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.balanceSubject = io.reactivex.subjects.BehaviorSubject.create();
        Flowable vipDetailFlowable = userDataRepository.getUserVipDetailInfo();
        kotlin.jvm.functions.Function1 onVipDetail = new BalanceSubjectForwarder(this);
        Function1Consumer vipDetailConsumer = new Function1Consumer(13, onVipDetail);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        disposables.add(vipDetailFlowable.doOnNext(vipDetailConsumer).subscribe());
        // Refresh requests are debounced before being handled
        Observable debouncedRefresh = balanceRefreshSubject.debounce(250L, TimeUnit.MILLISECONDS);
        // With the 250 ms window, refreshes at 0, 100 and 200 ms are handled once, at about 450
        // ms.
        // A refresh asks the repository for the VIP detail again; it arrives through the stream above.
        kotlin.jvm.functions.Function1 onUpdate = refresh -> {
            // Completion is ignored and errors go to an empty consumer, so a failed refresh does
            // not stop later refreshes.
            disposables.add(new VipRefreshAction(this).invoke((Integer) refresh)
                    .subscribe(io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
            return kotlin.Unit.INSTANCE;
        };
        FunctionAdapter updateConsumer = new FunctionAdapter(12, onUpdate);
        // Each refresh handled here adds one more disposable, kept until onCleared.
        disposables.add(debouncedRefresh.doOnNext(updateConsumer).subscribe());
    }

    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }
}
