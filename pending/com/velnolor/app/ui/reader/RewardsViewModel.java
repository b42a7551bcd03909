package com.velnolor.app.ui.reader;

import androidx.lifecycle.ViewModel;

import com.elritix.data.BenefitsRepository;

import io.reactivex.internal.operators.observable.t0_2;

import java.util.concurrent.TimeUnit;

import repository.RewardsRepository;

/**
 * Wires three pipelines in the constructor: add actions, a reused-mission request, and reward
 * actions that pass through j before they are processed.
 */
public final class RewardsViewModel extends ViewModel {
    public final RewardsRepository rewardRepository;
    public final io.reactivex.disposables.a disposables;
    public final io.reactivex.subjects.f_2 addActionSubject;
    public final io.reactivex.subjects.f_2 actionResultSubject;
    public final io.reactivex.subjects.c_2 reusedMissionSubject;
    public final io.reactivex.subjects.c_2 rewardSubject;
    public final io.reactivex.subjects.c_2 addRewardActionSubject;
    public final io.reactivex.subjects.f_2 rewardResultSubject;

    public RewardsViewModel(BenefitsRepository benefitsRepository) {
        this.rewardRepository = benefitsRepository;
        this.disposables = new io.reactivex.disposables.a();
        this.addActionSubject = new io.reactivex.subjects.f_2();
        this.actionResultSubject = new io.reactivex.subjects.f_2();
        this.reusedMissionSubject = new io.reactivex.subjects.c_2();
        this.rewardSubject = new io.reactivex.subjects.c_2();
        this.addRewardActionSubject = new io.reactivex.subjects.c_2();
        this.rewardResultSubject = new io.reactivex.subjects.f_2();
        RewardsViewModel$addAction$disposable$1 addAction = new RewardsViewModel$addAction$disposable$1(this);
        CallbackDispatcher addActionFunction = new CallbackDispatcher(12 , addAction);
        // Values pushed into addActionSubject go through addAction, and their results reach
        // onAction.
        io.reactivex.internal.operators.observable.p_2 actions = new io.reactivex.internal.operators.observable.p_2(addActionSubject ,
                addActionFunction , false , 1);
        RewardsViewModel$addAction$disposable$2 onAction = new RewardsViewModel$addAction$disposable$2(this);
        CallbackDispatcher actionConsumer = new CallbackDispatcher(14 , onAction);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        disposables.b(new io.reactivex.internal.operators.observable.l_2(actions , actionConsumer , emptyConsumer , emptyAction).h());
        // Reused missions are requested once, when the view model is built. Building a new
        // RewardsViewModel is the only way shown here to fetch them again.
        io.reactivex.internal.operators.single.g_2 reusedMissions = benefitsRepository.getReusedMissions();
        RewardsViewModel$requestReusedMission$disposable$1 missionMapper = RewardsViewModel$requestReusedMission$disposable$1.INSTANCE;
        CallbackDispatcher missionFunction = new CallbackDispatcher(13 , missionMapper);
        io.reactivex.internal.operators.single.g_2 mappedMissions = new io.reactivex.internal.operators.single.g_2(reusedMissions ,
                missionFunction , 2);
        RewardsViewModel$requestReusedMission$disposable$2 onMission = new RewardsViewModel$requestReusedMission$disposable$2(this);
        CallbackDispatcher missionConsumer = new CallbackDispatcher(15 , onMission);
        disposables.b(new io.reactivex.internal.operators.single.f_2(mappedMissions , missionConsumer , 1).h());
        // Every reward action passes through j with a 300 ms window before addReward sees it.
        t0_2 delayedRewards = addRewardActionSubject.j(300L , TimeUnit.MILLISECONDS);
        RewardsViewModel$addRewardAction$disposable$1 addReward = new RewardsViewModel$addRewardAction$disposable$1(this);
        CallbackDispatcher addRewardFunction = new CallbackDispatcher(11 , addReward);
        io.reactivex.internal.operators.observable.p_2 rewards = new io.reactivex.internal.operators.observable.p_2(delayedRewards ,
                addRewardFunction , false , 1);
        RewardsViewModel$addRewardAction$disposable$2 onReward = new RewardsViewModel$addRewardAction$disposable$2(this);
        CallbackDispatcher rewardConsumer = new CallbackDispatcher(12 , onReward);
        // Results of addReward reach onReward.
        io.reactivex.internal.operators.observable.l_2 rewardResults = new io.reactivex.internal.operators.observable.l_2(rewards ,
                rewardConsumer , emptyConsumer , emptyAction);
        RewardsViewModel$addRewardAction$disposable$3 onRewardError = new RewardsViewModel$addRewardAction$disposable$3(this);
        CallbackDispatcher errorConsumer = new CallbackDispatcher(13 , onRewardError);
        // Wraps rewardResults a second time, passing onRewardError as the third argument where the
        // inner wrapper passed emptyConsumer.
        disposables.b(new io.reactivex.internal.operators.observable.l_2(rewardResults , emptyConsumer , errorConsumer , emptyAction).h());
    }

    @Override
    public final void onCleared() {
        // All three constructor pipelines are held only in disposables.
        disposables.e();
    }

}
