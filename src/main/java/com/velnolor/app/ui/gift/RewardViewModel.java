/*
 * Holds the reward screen's state as RxJava subjects and requests data from the user and book
 * repositories. The constructor starts four requests at once: user info, the top three, the ticket
 * balance and the gift pack list. Reward calls add more requests later. Every subscription goes
 * into one CompositeDisposable, and onCleared disposes it, which cancels any request still
 * running. Results go to callback objects that receive this view model. The BehaviorSubjects
 * replay their latest value to new subscribers, while the PublishSubjects reach only current ones.
 */
package com.velnolor.app.ui.gift;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.download.manage.Function1Consumer;
import com.elritix.common.transform.CompletableErrorTransform;
import com.elritix.data.BookDataRepository;
import com.elritix.data.CacheClearTask;
import com.elritix.data.UserDataRepository;

import repository.BookRepository;
import repository.UserRepository;

import resource.Resource;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import kotlin.Pair;

public final class RewardViewModel extends ViewModel {
    public final int packId;
    /**
     * Declared as the interface but only ever assigned a UserDataRepository by the constructor, so
     * the casts below cannot fail.
     */
    public final UserRepository repository;
    /**
     * Likewise always a BookDataRepository; reward also reaches through it to the remote api.
     */
    public final BookRepository dataSource;

    public final io.reactivex.subjects.PublishSubject<resource.Resource<?>> errorSubject;
    public final io.reactivex.subjects.PublishSubject<resource.Resource<?>> balanceSubject;
    public final io.reactivex.subjects.BehaviorSubject giftPackSubject;
    public final io.reactivex.subjects.BehaviorSubject ticketSubject;
    public final io.reactivex.subjects.BehaviorSubject topThreeSubject;
    public final io.reactivex.subjects.BehaviorSubject rewardStatusSubject;
    public final io.reactivex.subjects.BehaviorSubject<resource.Resource<?>> rewardResultSubject;

    public final io.reactivex.disposables.CompositeDisposable disposables;

    public RewardViewModel(int packId, UserDataRepository repository, BookDataRepository dataSource) {
        this.packId = packId;
        this.repository = repository;
        this.dataSource = dataSource;


        this.errorSubject = io.reactivex.subjects.PublishSubject.create();
        this.balanceSubject = io.reactivex.subjects.PublishSubject.create();
        this.giftPackSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.ticketSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.topThreeSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.rewardStatusSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.rewardResultSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // Called last, so the subjects and disposables these requests use are already assigned
        // when they start.
        requestUserInfo();
        requestRewardTopThree();
        getMonTicketInfo();
        loadGiftPack();
    }

    @Override
    public final void onCleared() {
        // Once disposed, this CompositeDisposable disposes anything added later at once, so reward
        // calls made after clearing keep no lasting subscription.
        this.disposables.dispose();
        return;
    }

    private void requestUserInfo() {
        Flowable user = ((UserDataRepository) this.repository).rxUser();
        FunctionConsumer consumer = new FunctionConsumer(3, new RequestUserInfoDisposable(this));
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // doOnNext runs the callback for every user emission, not just the first, for as long as
        // the subscription lives.
        this.disposables.add(user.doOnNext(consumer).subscribe());
        return;
    }

    private void requestRewardTopThree() {
        Single topThree = ((BookDataRepository) this.dataSource).getRewardTopThree(this.packId);
        FunctionConsumer consumer = new FunctionConsumer(2, new RequestRewardTopThreeDisposable(this));
        // Each request is added to disposables so onCleared can cancel it.
        this.disposables.add(topThree.doOnSuccess(consumer).subscribe());
        return;
    }

    private void getMonTicketInfo() {
        Single ticketBalance = ((UserDataRepository) this.repository).getUserTicketBalance();
        FunctionConsumer consumer = new FunctionConsumer(0, new GetMonTicketInfoBalance(
                this));
        this.disposables.add(ticketBalance.doOnSuccess(consumer).subscribe());

        return;
    }

    /**
     * Public, so it can be called again to reload; each call adds a new subscription alongside any
     * earlier one.
     */
    public final void loadGiftPack() {
        Single giftPack = ((UserDataRepository) this.repository).getGiftPackList();
        io.reactivex.Single withFirst =
                giftPack.doOnError(new Function1Consumer(28, new GetGiftPackInfoError(this)));
        io.reactivex.disposables.Disposable disposable =
                withFirst.doOnSuccess(new Function1Consumer(29, new GetGiftPackInfoSuccess(this))).subscribe();
        this.disposables.add(disposable);

        return;
    }

    /** The reward after an ad was watched (isTicket true) or a paid one; same as reward. */
    public final void sendReward(int position, int count, boolean isTicket) {
        reward(position, count, isTicket);
    }

    /**
     * With isTicket true, success(position, count) is emitted at once. Otherwise the reward is
     * sent to the server for packId, with position as its id, and on completion the cache task
     * runs before the same pair is emitted; for example, reward(2, 5, false) completes, runs
     * CacheClearTask, then emits Pair(2, 5).
     */
    public final void reward(int position, int count, boolean isTicket) {
        if (isTicket) {
            // No request is sent here: the result is reported directly.
            Resource result = Resource.success(new Pair<>(position, count));
            this.rewardResultSubject.onNext(result);
        } else {
            BookDataRepository bookRepository = (BookDataRepository) this.dataSource;
            // ignoreElement drops the response body and keeps only completion or error.
            io.reactivex.Completable request = bookRepository.source.remote.api.reward(this.packId, position).ignoreElement();
            Completable transformed = CompletableErrorTransform.apply(request);
            CacheClearTask clearTask = new CacheClearTask(bookRepository, 1);
            io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
            io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
            // The two doOnComplete steps run in the order attached, so the cache task finishes
            // before the result is published.
            Completable afterRequest = transformed.doOnComplete(clearTask);
            Completable afterResult = afterRequest.doOnComplete(new RewardResultAction(this, position, count));
            io.reactivex.disposables.Disposable disposable =
                    afterResult.doOnError(new FunctionConsumer(1, new RewardErrorHandler(this))).subscribe();
            this.disposables.add(disposable);
        }
        return;
    }
}
