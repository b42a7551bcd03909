/*
 * Drives the rewards page through RxJava: trigger subjects receive requests, each is turned into a
 * repository call, and results and states go out through Behavior and Publish subjects. The
 * constructor loads the mission page at once, then wires the check-in, refresh, user and
 * finish-mission streams, which live until onCleared. Each follow-up step is a Kotlin function
 * wrapped in MissionActionWrapper or MissionPageFactory, whose type only chooses a cast. Every
 * subscription lands in the shared disposables.
 */
package com.velnolor.app.ui.rewards;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.rewards.domain.CheckInGroup;
import com.elritix.data.BenefitsRepository;
import com.elritix.data.ProfileDataRepository;
import com.elritix.data.UserDataRepository;

import resource.Resource;

import ic.RewardsRepository;
import repository.ProfileRepository;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import java.util.concurrent.TimeUnit;

import app.model.WelfareSign;

import io.reactivex.Single;

public final class MissionViewModel extends ViewModel {

    public final RewardsRepository repository;
    public final ProfileRepository shareDataSource;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final io.reactivex.subjects.BehaviorSubject checkInSubject;

    /**
     * Each value pushed here starts one check-in request.
     */
    public final io.reactivex.subjects.PublishSubject checkInTrigger;
    public final io.reactivex.subjects.PublishSubject missionTrigger;
    /**
     * Pushes here are debounced before a request starts.
     */
    public final io.reactivex.subjects.PublishSubject refreshTrigger;
    public final io.reactivex.subjects.PublishSubject userTrigger;
    public final io.reactivex.subjects.PublishSubject shareInfoTrigger;
    public final io.reactivex.subjects.PublishSubject finishMissionTrigger;
    public final io.reactivex.subjects.BehaviorSubject resultSubject;
    /**
     * A PublishSubject: the loading state from loadShareInfo only reaches subscribers already
     * attached.
     */
    public final io.reactivex.subjects.PublishSubject loadingSubject;
    public final io.reactivex.subjects.PublishSubject errorSubject;
    /**
     * A BehaviorSubject, so a subscriber that attaches late still gets the latest value, such as a
     * CheckInGroup from publishMissionPage.
     */
    public final io.reactivex.subjects.BehaviorSubject missionPageSubject;
    public final io.reactivex.subjects.BehaviorSubject toastSubject;

    /** The current user, for the rewards page. */
    public final io.reactivex.subjects.BehaviorSubject userSubject = io.reactivex.subjects.BehaviorSubject.create();

    public io.reactivex.disposables.Disposable disposable;

    public MissionViewModel(BenefitsRepository repo, UserDataRepository userDataRepo, ProfileDataRepository shareRepo) {
        repository = repo;
        shareDataSource = shareRepo;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        checkInSubject = io.reactivex.subjects.BehaviorSubject.create();
        checkInTrigger = io.reactivex.subjects.PublishSubject.create();
        missionTrigger = io.reactivex.subjects.PublishSubject.create();
        refreshTrigger = io.reactivex.subjects.PublishSubject.create();
        userTrigger = io.reactivex.subjects.PublishSubject.create();
        shareInfoTrigger = io.reactivex.subjects.PublishSubject.create();
        finishMissionTrigger = io.reactivex.subjects.PublishSubject.create();
        resultSubject = io.reactivex.subjects.BehaviorSubject.create();
        loadingSubject = io.reactivex.subjects.PublishSubject.create();
        errorSubject = io.reactivex.subjects.PublishSubject.create();
        missionPageSubject = io.reactivex.subjects.BehaviorSubject.create();
        toastSubject = io.reactivex.subjects.BehaviorSubject.create();

        // Needs disposables, assigned above, because it adds its subscription there; the page
        // request starts before any trigger stream is wired.
        requestMissionPage();

        MissionViewModelAddCheckInActionDisposable1 checkInFunction = new MissionViewModelAddCheckInActionDisposable1(this);
        MissionActionWrapper checkInMapper = new MissionActionWrapper(7, checkInFunction);
        // flatMapSingle lets several check-in requests run at once and forwards results as they
        // finish, not in trigger order; an error from any inner Single ends this whole stream, so
        // later triggers would start nothing.
        Observable checkInStream = checkInTrigger.flatMapSingle(checkInMapper);

        MissionViewModelAddCheckInActionDisposable2 checkInErrorFunction = new MissionViewModelAddCheckInActionDisposable2(this);
        MissionActionWrapper checkInErrorMapper = new MissionActionWrapper(5, checkInErrorFunction);

        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // The type 5 wrapper runs as a Consumer on each check-in result; subscribe() with no
        // arguments is what starts listening to checkInTrigger.
        io.reactivex.disposables.Disposable checkInSubscription = checkInStream.doOnNext(checkInErrorMapper).subscribe();
        disposables.add(checkInSubscription);

        // Debounce waits for 300 ms of quiet: pushes at 0, 100 and 250 ms give one emission at 550
        // ms, so a burst of refreshes becomes one request.
        Observable refreshDebounce = refreshTrigger.debounce(300L, TimeUnit.MILLISECONDS);
        MissionViewModelAddMissionActionDisposable1 refreshFunction = new MissionViewModelAddMissionActionDisposable1(this);
        MissionActionWrapper refreshMapper = new MissionActionWrapper(6, refreshFunction);
        Observable refreshStream = refreshDebounce.flatMapSingle(refreshMapper);

        MissionViewModelAddMissionActionDisposable2 refreshErrorFunction = new MissionViewModelAddMissionActionDisposable2(this);
        MissionActionWrapper refreshErrorMapper = new MissionActionWrapper(1, refreshErrorFunction);
        io.reactivex.disposables.Disposable refreshSubscription = refreshStream.doOnNext(refreshErrorMapper).subscribe();
        disposables.add(refreshSubscription);

        // Follows the user Flowable for the whole life of the view model; the type 4 wrapper sees
        // each emitted value.
        Flowable userStream = userDataRepo.rxUser();
        MissionViewModelAddUserActionDisposable1 userFunction = new MissionViewModelAddUserActionDisposable1(this);
        MissionActionWrapper userMapper = new MissionActionWrapper(4, userFunction);
        io.reactivex.disposables.Disposable userSubscription = userStream.doOnNext(userMapper).subscribe();
        disposables.add(userSubscription);

        MissionViewModelAddFinishMissionActionFinishMissionAction1 finishMissionFunction = new MissionViewModelAddFinishMissionActionFinishMissionAction1(this);
        MissionActionWrapper finishMissionMapper = new MissionActionWrapper(5, finishMissionFunction);
        // Same shape as the check-in stream: concurrent requests through flatMapSingle and a type
        // 0 consumer on each result.
        Observable finishMissionStream = finishMissionTrigger.flatMapSingle(finishMissionMapper);

        MissionViewModelAddFinishMissionActionFinishMissionAction2 finishErrorFunction = new MissionViewModelAddFinishMissionActionFinishMissionAction2(this);
        MissionActionWrapper finishErrorMapper = new MissionActionWrapper(0, finishErrorFunction);
        io.reactivex.disposables.Disposable finishSubscription = finishMissionStream.doOnNext(finishErrorMapper).subscribe();
        disposables.add(finishSubscription);
    }

    /**
     * Every subscription made here is held in disposables and handed to disposables.dispose(). That
     * includes those from later loadShareInfo and requestMissionPage calls.
     */
    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    public final void loadShareInfo() {
        Resource initialState = Resource.loading();
        // The loading state goes out before the request is built, so attached subscribers see it
        // first.
        loadingSubject.onNext(initialState);

        Single shareInfoSingle = ((ProfileDataRepository) shareDataSource).getShareInfo(2, 0);

        MissionViewModelGetShareInfoShareInfo1 shareInfoFunction = new MissionViewModelGetShareInfoShareInfo1(this);
        MissionActionWrapper shareInfoMapper = new MissionActionWrapper(2, shareInfoFunction);
        // No scheduler is set here, so the success and error consumers run on whichever thread the
        // repository Single signals on.
        io.reactivex.Single shareInfoStream = shareInfoSingle.doOnSuccess(shareInfoMapper);

        MissionViewModelGetShareInfoShareInfo2 errorFunction = new MissionViewModelGetShareInfoShareInfo2(this);
        MissionActionWrapper errorMapper = new MissionActionWrapper(3, errorFunction);
        // Each call adds another subscription and none cancels an earlier one, so overlapping
        // calls can each deliver a result.
        io.reactivex.disposables.Disposable subscription = shareInfoStream.doOnError(errorMapper).subscribe();
        disposables.add(subscription);
    }

    public final void requestMissionPage() {
        BenefitsRepository repo = (BenefitsRepository) repository;
        Single checkInObservable = repo.fetchCheckIn();
        Single missionObservable = repo.fetchMissions();
        // The two results go to Single.zip with this factory. Its two-argument apply
        // ignores type 3 and builds the MissionPage.
        MissionPageFactory missionPageFactory = new MissionPageFactory(3);
        // zip subscribes to both and waits for both values; if either fails, zip fails and the
        // other is disposed.
        Single zipSingle = Single.zip(checkInObservable, missionObservable, missionPageFactory);

        MissionViewModelRequestMissionPageDisposable2 function1 = MissionViewModelRequestMissionPageDisposable2.INSTANCE;
        MissionActionWrapper onSuccess = new MissionActionWrapper(8, function1);
        io.reactivex.Single successMapped = zipSingle.map(onSuccess);

        MissionPageFactory errorFactory = new MissionPageFactory(4);
        // onErrorReturn turns any failure, from either request or from the map step, into a
        // Resource error, so the next step sees every outcome as a success value.
        io.reactivex.Single errorAction = successMapped.onErrorReturn(errorFactory);

        MissionViewModelRequestMissionPageDisposable4 onError = new MissionViewModelRequestMissionPageDisposable4(this);
        MissionActionWrapper onErrorWrapper = new MissionActionWrapper(6, onError);
        // As in loadShareInfo, repeated calls keep earlier requests alive, and each subscription
        // joins disposables.
        io.reactivex.disposables.Disposable subscription = errorAction.doOnSuccess(onErrorWrapper).subscribe();
        disposables.add(subscription);
    }

    public final void publishMissionPage(WelfareSign checkIn, boolean videoSuccess, int currentCount, int totalCount, String buttonDes, String missionTaskName) {
        // checkIn must be non-null; its welfare list, both premiums and today's date are passed to
        // the group with the video flag, progress counts, button text and task name.
        CheckInGroup group = new CheckInGroup(checkIn.welfareList, checkIn.todayPremium, checkIn.tomorrowPremium, checkIn.todayDate, videoSuccess, currentCount, totalCount, buttonDes, missionTaskName);
        missionPageSubject.onNext(group);
    }

    /** The check-in request trigger under the name the rewards page calls it. */
    public final io.reactivex.subjects.PublishSubject getSignInAction() {
        return checkInTrigger;
    }
}
