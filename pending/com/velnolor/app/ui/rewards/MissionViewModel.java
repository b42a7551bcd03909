package com.velnolor.app.ui.rewards;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.measurement.internal.u_2;
import com.velnolor.app.ui.rewards.domain.CheckInGroup;
import com.elritix.data.BenefitsRepository;
import com.elritix.data.ProfileDataRepository;
import com.elritix.data.UserDataRepository;

import common.Resource;

import datasource.BenefitsSource;
import datasource.ShareInfoSource;

import io.reactivex.internal.operators.flowable.k0_2;
import io.reactivex.internal.operators.observable.l_2;
import io.reactivex.internal.operators.observable.p_2;
import io.reactivex.internal.operators.observable.t0_2;

import java.util.concurrent.TimeUnit;

import app.model.WelfareSign;

import reactive.FeedListSingle;

/**
 * Rewards mission page state. It loads check-in and missions together and wires the check-in,
 * refresh, user and finish-mission sources to their handlers.
 */
public final class MissionViewModel extends ViewModel {

    public final BenefitsSource repository;
    public final ShareInfoSource shareDataSource;
    public final io.reactivex.disposables.a disposables;
    public final io.reactivex.subjects.c_2 checkInSubject;

    public final io.reactivex.subjects.f_2 checkInTrigger;
    public final io.reactivex.subjects.f_2 missionTrigger;
    public final io.reactivex.subjects.f_2 refreshTrigger;
    public final io.reactivex.subjects.f_2 userTrigger;
    public final io.reactivex.subjects.f_2 shareInfoTrigger;
    public final io.reactivex.subjects.f_2 finishMissionTrigger;
    public final io.reactivex.subjects.c_2 resultSubject;
    public final io.reactivex.subjects.f_2 loadingSubject;
    public final io.reactivex.subjects.f_2 errorSubject;
    public final io.reactivex.subjects.c_2 missionPageSubject;
    public final io.reactivex.subjects.c_2 toastSubject;

    public io.reactivex.disposables.b_2 disposable;

    /**
     * Every subject is created before requestMissionPage and the stream wiring. Handlers that
     * receive this therefore never meet an unassigned field, even if a result arrives at once.
     */
    public MissionViewModel(BenefitsRepository repo, UserDataRepository userDataRepo, ProfileDataRepository shareRepo) {
        repository = repo;
        shareDataSource = shareRepo;
        disposables = new io.reactivex.disposables.a();
        checkInSubject = new io.reactivex.subjects.c_2();
        checkInTrigger = new io.reactivex.subjects.f_2();
        missionTrigger = new io.reactivex.subjects.f_2();
        refreshTrigger = new io.reactivex.subjects.f_2();
        userTrigger = new io.reactivex.subjects.f_2();
        shareInfoTrigger = new io.reactivex.subjects.f_2();
        finishMissionTrigger = new io.reactivex.subjects.f_2();
        resultSubject = new io.reactivex.subjects.c_2();
        loadingSubject = new io.reactivex.subjects.f_2();
        errorSubject = new io.reactivex.subjects.f_2();
        missionPageSubject = new io.reactivex.subjects.c_2();
        toastSubject = new io.reactivex.subjects.c_2();

        // The first page load starts during construction; later loads happen only when
        // requestMissionPage is called again.
        requestMissionPage();

        MissionViewModel$addCheckInAction$disposable$1 checkInFunction = new MissionViewModel$addCheckInAction$disposable$1(this);
        // Type 7 makes apply cast the function's result to PrizeResult.
        MissionActionWrapper checkInMapper = new MissionActionWrapper(7, checkInFunction);
        p_2 checkInStream = new p_2(checkInTrigger, checkInMapper, false, 1);

        MissionViewModel$addCheckInAction$disposable$2 checkInErrorFunction = new MissionViewModel$addCheckInAction$disposable$2(this);
        // Through accept, this wrapper behaves the same whatever its type.
        MissionActionWrapper checkInErrorMapper = new MissionActionWrapper(5, checkInErrorFunction);

        // Every subscription in this constructor shares this one consumer and action.
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        io.reactivex.disposables.b_2 checkInSubscription = new l_2(checkInStream, checkInErrorMapper, emptyConsumer, emptyAction).h();
        disposables.b(checkInSubscription);

        // Only the refresh trigger gets the 300 ms time argument. The check-in and finish-mission
        // triggers reach their mappers directly.
        t0_2 refreshDebounce = refreshTrigger.j(300L, TimeUnit.MILLISECONDS);
        MissionViewModel$addMissionAction$disposable$1 refreshFunction = new MissionViewModel$addMissionAction$disposable$1(this);
        MissionActionWrapper refreshMapper = new MissionActionWrapper(6, refreshFunction);
        p_2 refreshStream = new p_2(refreshDebounce, refreshMapper, false, 1);

        MissionViewModel$addMissionAction$disposable$2 refreshErrorFunction = new MissionViewModel$addMissionAction$disposable$2(this);
        MissionActionWrapper refreshErrorMapper = new MissionActionWrapper(1, refreshErrorFunction);
        io.reactivex.disposables.b_2 refreshSubscription = new l_2(refreshStream, refreshErrorMapper, emptyConsumer, emptyAction).h();
        disposables.b(refreshSubscription);

        // The user stream itself is not stored; only its subscription is kept in disposables.
        k0_2 userStream = userDataRepo.rxUser();
        MissionViewModel$addUserAction$disposable$1 userFunction = new MissionViewModel$addUserAction$disposable$1(this);
        MissionActionWrapper userMapper = new MissionActionWrapper(4, userFunction);
        io.reactivex.disposables.b_2 userSubscription = new io.reactivex.internal.operators.flowable.p_2(userStream, userMapper, emptyConsumer, emptyAction).d();
        disposables.b(userSubscription);

        MissionViewModel$addFinishMissionAction$finishMissionAction$1 finishMissionFunction = new MissionViewModel$addFinishMissionAction$finishMissionAction$1(this);
        MissionActionWrapper finishMissionMapper = new MissionActionWrapper(5, finishMissionFunction);
        p_2 finishMissionStream = new p_2(finishMissionTrigger, finishMissionMapper, false, 1);

        MissionViewModel$addFinishMissionAction$finishMissionAction$2 finishErrorFunction = new MissionViewModel$addFinishMissionAction$finishMissionAction$2(this);
        MissionActionWrapper finishErrorMapper = new MissionActionWrapper(0, finishErrorFunction);
        io.reactivex.disposables.b_2 finishSubscription = new l_2(finishMissionStream, finishErrorMapper, emptyConsumer, emptyAction).h();
        disposables.b(finishSubscription);
    }

    /**
     * Every subscription made here is held in disposables and handed to disposables.e(). That
     * includes those from later loadShareInfo and requestMissionPage calls.
     */
    @Override
    public final void onCleared() {
        disposables.e();
    }

    /**
     * Each call pushes an initial state to loadingSubject before requesting share info, and adds
     * another subscription. An earlier request is not cancelled.
     */
    public final void loadShareInfo() {
        Resource initialState = u_2.k();
        loadingSubject.onNext(initialState);

        // This cast holds because the only constructor stores a ProfileDataRepository in
        // shareDataSource.
        FeedListSingle shareInfoSingle = ((ProfileDataRepository) shareDataSource).getShareInfo(2, 0);

        MissionViewModel$getShareInfo$shareInfo$1 shareInfoFunction = new MissionViewModel$getShareInfo$shareInfo$1(this);
        MissionActionWrapper shareInfoMapper = new MissionActionWrapper(2, shareInfoFunction);
        io.reactivex.internal.operators.single.f_2 shareInfoStream = new io.reactivex.internal.operators.single.f_2(shareInfoSingle, shareInfoMapper, 1);

        MissionViewModel$getShareInfo$shareInfo$2 errorFunction = new MissionViewModel$getShareInfo$shareInfo$2(this);
        MissionActionWrapper errorMapper = new MissionActionWrapper(3, errorFunction);
        io.reactivex.disposables.b_2 subscription = new io.reactivex.internal.operators.single.f_2(shareInfoStream, errorMapper, 0).h();
        disposables.b(subscription);
    }

    public final void requestMissionPage() {
        // This cast holds because the only constructor stores a BenefitsRepository in repository.
        BenefitsRepository repo = (BenefitsRepository) repository;
        FeedListSingle checkInObservable = repo.fetchCheckIn();
        FeedListSingle missionObservable = repo.fetchMissions();
        // The two results go to FeedListSingle.zip with this factory. Its two-argument apply
        // ignores type 3 and builds the MissionPage.
        MissionPageFactory missionPageFactory = new MissionPageFactory(3);
        FeedListSingle zipSingle = FeedListSingle.zip(checkInObservable, missionObservable, missionPageFactory);

        MissionViewModel$requestMissionPage$disposable$2 function1 = MissionViewModel$requestMissionPage$disposable$2.INSTANCE;
        // Type 8 falls to the default branch of apply, so the mapped value is cast to Resource.
        MissionActionWrapper onSuccess = new MissionActionWrapper(8, function1);
        io.reactivex.internal.operators.single.g_2 successMapped = new io.reactivex.internal.operators.single.g_2(zipSingle, onSuccess, 2);

        // Type 4 takes the default Throwable branch of MissionPageFactory's one-argument apply.
        MissionPageFactory errorFactory = new MissionPageFactory(4);
        io.reactivex.internal.operators.completable.j_2 errorAction = new io.reactivex.internal.operators.completable.j_2(successMapped, 1, errorFactory, null);

        MissionViewModel$requestMissionPage$disposable$4 onError = new MissionViewModel$requestMissionPage$disposable$4(this);
        MissionActionWrapper onErrorWrapper = new MissionActionWrapper(6, onError);
        io.reactivex.disposables.b_2 subscription = new io.reactivex.internal.operators.single.f_2(errorAction, onErrorWrapper, 1).h();
        disposables.b(subscription);
    }

    /**
     * checkIn must be non-null. Its welfare list, premiums and date go into the CheckInGroup along
     * with the video, count, button and task arguments as given.
     */
    public final void publishMissionPage(WelfareSign checkIn, boolean videoSuccess, int currentCount, int totalCount, String buttonDes, String missionTaskName) {
        CheckInGroup group = new CheckInGroup(checkIn.welfareList, checkIn.todayPremium, checkIn.tomorrowPremium, checkIn.todayDate, videoSuccess, currentCount, totalCount, buttonDes, missionTaskName);
        missionPageSubject.onNext(group);
    }
}
