/*
 * Holds the state behind the mine screen. The constructor stores the repositories and at once
 * subscribes to the user, user-history, act-operation and VIP-product sources, handing each value
 * to a callback object built with this view model. Values pushed into balanceSubject through
 * getRefresh are debounced and turned into a fresh user-info request. Every subscription made here
 * goes into the one CompositeDisposable that onCleared disposes, so the streams stop with the view
 * model.
 */
package com.velnolor.app.ui.mine;

import androidx.lifecycle.ViewModel;

import com.elritix.data.FunctionAdapter;
import com.velnolor.app.ui.search.result.FunctionConsumer;
import com.elritix.data.BenefitsRepository;
import com.elritix.data.ProfileDataRepository;
import com.elritix.data.SystemRepository;
import com.elritix.data.UserDataRepository;
import com.elritix.data.VipRepository;

import group.deny.velnolor.injection.AppInjection;

import ic.RewardsRepository;
import repository.ProfileRepository;
import com.elritix.data.ISystemRepository;
import ic.FeedRepository;
import ic.VipInfoRepository;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.internal.subscribers.LambdaSubscriber;

import java.util.concurrent.TimeUnit;

import io.reactivex.Single;

public final class AccountCenterViewModel extends ViewModel {
    public final FeedRepository userRepository;
    public final RewardsRepository actRepository;
    /**
     * Same object as systemRepository: the constructor assigns its SystemRepository argument to
     * both fields.
     */
    public final ISystemRepository vipRepository;
    public final ProfileRepository balanceRepository;
    public final VipInfoRepository productRepository;
    /**
     * Set to "googleplay" in the constructor and passed as the channel argument of
     * getUserVipProductsAll.
     */
    public final String channel;

    /**
     * Collects each subscription this class creates; once onCleared has disposed it, RxJava
     * disposes anything added later right away.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /** The system repository under the name the mine screen reads the system warning through. */
    public final ISystemRepository systemRepository;

    /** The mine screen's motion-menu subscription, kept so its next resume can drop it. */
    public io.reactivex.disposables.Disposable motionMenuDisposable;

    /**
     * Behavior subjects replay their latest value to each new subscriber, so a view that
     * subscribes late still gets current data; the two publish subjects only pass on values sent
     * after subscription.
     */
    public final io.reactivex.subjects.BehaviorSubject userInfoSubject = io.reactivex.subjects.BehaviorSubject.create();
    public final io.reactivex.subjects.PublishSubject balanceSubject = io.reactivex.subjects.PublishSubject.create();
    public final io.reactivex.subjects.BehaviorSubject historySubject = io.reactivex.subjects.BehaviorSubject.create();
    public final io.reactivex.subjects.BehaviorSubject vipProductSubject = io.reactivex.subjects.BehaviorSubject.create();
    public final io.reactivex.subjects.BehaviorSubject actSubject = io.reactivex.subjects.BehaviorSubject.create();
    public final io.reactivex.subjects.PublishSubject vipInfoSubject = io.reactivex.subjects.PublishSubject.create();
    public final io.reactivex.subjects.BehaviorSubject actOperationSubject = io.reactivex.subjects.BehaviorSubject.create();
    public final io.reactivex.subjects.BehaviorSubject loadingSubject = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Overwritten in the constructor with AppInjection.getCacheSize(), the same value the rating
     * dialog compares with 0 before it allows a suggestion.
     */
    public int userId = 0;

    public LambdaSubscriber subscription;

    /**
     * Repositories arrive as concrete classes but are kept under interface types; the observer
     * methods cast them back, which holds because these final fields are only assigned here.
     */
    public AccountCenterViewModel(
        UserDataRepository userRepository,
        BenefitsRepository actRepository,
        SystemRepository vipRepository,
        ProfileDataRepository balanceRepository,
        VipRepository vipProductRepository) {
        this.userRepository = userRepository;
        this.actRepository = actRepository;
        this.vipRepository = vipRepository;
        this.systemRepository = vipRepository;
        this.balanceRepository = balanceRepository;
        this.productRepository = vipProductRepository;
        channel = "googleplay";

        userId = AppInjection.getCacheSize();


        // These run while the view model is being built, so loading starts as soon as it is
        // created; getVipProducts may return at once without a request.
        observerUserInfo();
        observerBalance();
        observerHistoryUser();
        requestActOperation();
        getVipProducts();

    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }


    private void observerUserInfo() {
        Flowable userFlowable = ((UserDataRepository) userRepository).rxUser();
        kotlin.jvm.functions.Function1 onUserInfo = new UserInfoOnNext(this);
        FunctionConsumer onNext = new FunctionConsumer(11, onUserInfo);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // doOnNext runs the callback for each user emitted; subscribe() with no arguments only
        // starts the stream.
        disposables.add(userFlowable.doOnNext(onNext).subscribe());
    }

    private void observerBalance() {
        // The function returns its argument unchanged.
        kotlin.jvm.functions.Function1 onBalance = request -> request;
        FunctionAdapter balanceMapper = new FunctionAdapter(10, onBalance);
        // Bursts of balance requests are debounced before being handled
        Observable debouncedBalance = balanceSubject.map(balanceMapper).debounce(300L, TimeUnit.MILLISECONDS);
        // With the 300 ms window, three balance requests sent 100 ms apart reach onBalanceResult
        // once, about 300 ms after the last one.
        // The balance is part of the user's info, so a balance request reloads the user.
        kotlin.jvm.functions.Function1 onBalanceResult = request -> {
            // The fetched user is discarded and errors land in an empty consumer, so a failed
            // reload leaves the debounced balance stream running.
            disposables.add(((UserDataRepository) userRepository).getUserInfo()
                    .subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.emptyConsumer()));
            return kotlin.Unit.INSTANCE;
        };
        FunctionAdapter balanceConsumer = new FunctionAdapter(11, onBalanceResult);
        // The outer subscription lives until onCleared; each reload it starts is added to the same
        // collection.
        disposables.add(debouncedBalance.doOnNext(balanceConsumer).subscribe());
    }

    private void observerHistoryUser() {
        // Subscribed once in the constructor; later emissions of this Flowable reach
        // HistoryUserOnNext as they come.
        Flowable historyFlowable = ((UserDataRepository) userRepository).listUserHistory();
        kotlin.jvm.functions.Function1 onHistory = new HistoryUserOnNext(this);
        FunctionConsumer onNext = new FunctionConsumer(13, onHistory);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        disposables.add(historyFlowable.doOnNext(onNext).subscribe());
    }

    public final void getVipProducts() {

        // Without a cache no request is sent and vipProductSubject keeps whatever it last held;
        // callers may call again later, each call adding one more subscription.
        if (!AppInjection.hasCache()) {
            return;
        }

        Single productsSingle = ((VipRepository) productRepository).getUserVipProductsAll(channel, false);
        kotlin.jvm.functions.Function1 onProducts = new VipProductsOnNext(this);
        FunctionConsumer productsConsumer = new FunctionConsumer(12, onProducts);
        io.reactivex.disposables.Disposable disposable = productsSingle.doOnSuccess(productsConsumer).subscribe();
        disposables.add(disposable);
    }


    public final void requestActOperation() {
        // The argument 19 is fixed here; each call adds a new subscription to disposables.
        io.reactivex.Flowable actFlowable = ((BenefitsRepository) actRepository).requestActOperation(19);
        kotlin.jvm.functions.Function1 onAct = new ActOperationOnNext(this);
        FunctionConsumer onNext = new FunctionConsumer(9, onAct);
        // A failed request leaves the last operations shown.
        kotlin.jvm.functions.Function1 onFailure = ActOperationOnError.INSTANCE;
        // RequestMax asks the Flowable for an unbounded number of items, so emissions are never
        // held back by backpressure.
        io.reactivex.disposables.Disposable disposable = actFlowable.subscribe(onNext, new FunctionConsumer(10, onFailure),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        disposables.add(disposable);
    }

    /** A value here reloads the mine page's balances (the reader pushes one after a reward). */
    public final io.reactivex.subjects.PublishSubject<Integer> getRefresh() {
        // Exposes balanceSubject itself, so each value sent here enters the debounce in
        // observerBalance.
        return balanceSubject;
    }
}
