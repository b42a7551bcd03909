/*
 * Builds three reward chains when constructed and disposes them all in onCleared. Values pushed
 * into addActionSubject each start a request whose result goes to AddActionConsumer; the
 * repository's reused missions are fetched once, mapped and passed to
 * RequestReusedMissionConsumer; values in addRewardActionSubject are debounced, requested, and
 * routed to a success or an error handler. The getters expose result subjects to the reader
 * screen, one of them under two names.
 */
package com.velnolor.app.ui.reader;

import androidx.lifecycle.ViewModel;

import com.elritix.data.BenefitsRepository;

import io.reactivex.Observable;
import java.util.concurrent.TimeUnit;

import ic.RewardsRepository;

public final class RewardsViewModel extends ViewModel {
    /**
     * The BenefitsRepository passed in, held under the RewardsRepository type.
     */
    public final RewardsRepository rewardRepository;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final io.reactivex.subjects.PublishSubject addActionSubject;
    public final io.reactivex.subjects.PublishSubject actionResultSubject;
    public final io.reactivex.subjects.BehaviorSubject reusedMissionSubject;
    public final io.reactivex.subjects.BehaviorSubject<java.util.List<app.model.BenefitItem>> rewardSubject;
    public final io.reactivex.subjects.BehaviorSubject addRewardActionSubject;
    public final io.reactivex.subjects.PublishSubject rewardResultSubject;

    public RewardsViewModel(BenefitsRepository benefitsRepository) {
        this.rewardRepository = benefitsRepository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.addActionSubject = io.reactivex.subjects.PublishSubject.create();
        this.actionResultSubject = io.reactivex.subjects.PublishSubject.create();
        this.reusedMissionSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.rewardSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.addRewardActionSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.rewardResultSubject = io.reactivex.subjects.PublishSubject.create();
        AddActionRequest addAction = new AddActionRequest(this);
        CallbackDispatcher addActionFunction = new CallbackDispatcher(12 , addAction);
        // Each action starts its own request without waiting for earlier ones to finish, so
        // results may come back out of order.
        io.reactivex.Observable actions = addActionSubject.flatMapSingle(addActionFunction);
        AddActionConsumer onAction = new AddActionConsumer(this);
        CallbackDispatcher actionConsumer = new CallbackDispatcher(14 , onAction);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        disposables.add(actions.doOnNext(actionConsumer).subscribe());
        // Fetched only once, while the view model is built; nothing in this class repeats the
        // request.
        io.reactivex.Single reusedMissions = benefitsRepository.getReusedMissions();
        RequestReusedMissionMapper missionMapper = RequestReusedMissionMapper.INSTANCE;
        CallbackDispatcher missionFunction = new CallbackDispatcher(13 , missionMapper);
        io.reactivex.Single mappedMissions = reusedMissions.map(missionFunction);
        RequestReusedMissionConsumer onMission = new RequestReusedMissionConsumer(this);
        CallbackDispatcher missionConsumer = new CallbackDispatcher(15 , onMission);
        disposables.add(mappedMissions.doOnSuccess(missionConsumer).subscribe());
        // Only the last value after 300 ms of quiet is requested: three taps 100 ms apart give one
        // request, 300 ms after the third.
        Observable delayedRewards = addRewardActionSubject.debounce(300L , TimeUnit.MILLISECONDS);
        AddRewardActionRequest addReward = new AddRewardActionRequest(this);
        CallbackDispatcher addRewardFunction = new CallbackDispatcher(11 , addReward);
        io.reactivex.Observable rewards = delayedRewards.flatMapSingle(addRewardFunction);
        AddRewardActionSuccess onReward = new AddRewardActionSuccess(this);
        CallbackDispatcher rewardConsumer = new CallbackDispatcher(12 , onReward);
        io.reactivex.Observable rewardResults = rewards.doOnNext(rewardConsumer);
        AddRewardActionError onRewardError = new AddRewardActionError(this);
        CallbackDispatcher errorConsumer = new CallbackDispatcher(13 , onRewardError);
        // AddRewardActionError sees a failed request, but the error still ends this chain, so
        // later reward actions are not requested.
        disposables.add(rewardResults.doOnError(errorConsumer).subscribe());
    }

    @Override
    public final void onCleared() {
        // Disposes every chain above at once, including any request still in flight.
        disposables.dispose();
    }


    /** Missions the reader finished (its read-time mission), pushed by the reader screen. */
    public final io.reactivex.subjects.PublishSubject<entity.Mission> finishMission = io.reactivex.subjects.PublishSubject.create();

    /** The reward ads the reader can offer, rebuilt from each ad config update. */
    public final io.reactivex.subjects.BehaviorSubject<com.velnolor.app.ui.rewards.domain.AdsGroup> adsGroup = io.reactivex.subjects.BehaviorSubject.create();

    /** The reused missions (rewardSubject, filled by RequestReusedMissionConsumer), under the name the reader screen reads. */
    public final io.reactivex.subjects.BehaviorSubject<java.util.List<app.model.BenefitItem>> getMissionPage() {
        // A BehaviorSubject, so a subscriber that arrives late still gets the latest mission list
        // at once.
        return rewardSubject;
    }

    /** The results of claiming finished tasks (actionResultSubject, filled by AddActionConsumer), under the name the reader screen reads. */
    public final io.reactivex.subjects.PublishSubject getRewardsResult() {
        // Same subject getRequestMissionSubject returns; both names see the same results.
        return actionResultSubject;
    }

    /** The reused (returning-user) missions, under the name the reader screen reads. */
    public final io.reactivex.subjects.BehaviorSubject getFinishReusedMission() {
        // As a BehaviorSubject it replays its latest value to each new subscriber.
        return reusedMissionSubject;
    }

    /** The results of claiming finished tasks (AddActionConsumer publishes them here). */
    public final io.reactivex.subjects.PublishSubject getRequestMissionSubject() {
        // Same subject as getRewardsResult; being a PublishSubject, subscribers get only results
        // pushed after they subscribe.
        return actionResultSubject;
    }
}
