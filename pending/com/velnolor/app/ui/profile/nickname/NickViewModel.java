package com.velnolor.app.ui.profile.nickname;

import androidx.lifecycle.ViewModel;

import com.elritix.data.UserDataRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.k0_2;
import io.reactivex.internal.operators.flowable.p_2;
import io.reactivex.internal.operators.observable.q_2;
import io.reactivex.subjects.c_2;
import io.reactivex.subjects.f_2;
import repository.UserRepository;

/**
 * Holds the profile, nickname and avatar streams. Every subscription goes into disposables, which
 * d() acts on.
 */
public final class NickViewModel extends ViewModel {

    public final CompositeDisposable disposables;
    public final c_2 userInfoSubject;
    public final c_2 actionSubject;
    public final c_2 avatarSubject;
    public final f_2 historySubject;
    public final c_2 userSubject;
    public final f_2 nickUpdateSubject;
    public final f_2 errorSubject;
    public final UserRepository repository;

    public NickViewModel(UserDataRepository userDataRepository) {
        this.repository = userDataRepository;
        this.disposables = new CompositeDisposable();
        // All subjects are created before any subscription below uses them. Moving these lines
        // after the subscriptions would subscribe to null fields.
        this.userSubject = new c_2();
        this.nickUpdateSubject = new f_2();
        this.errorSubject = new f_2();
        this.userInfoSubject = new c_2();
        this.actionSubject = new c_2();
        this.avatarSubject = new c_2();
        this.historySubject = new f_2();
        // Subscriptions start in the constructor, so the repository streams are subscribed as soon
        // as the view model exists.
        k0_2 rxUser = userDataRepository.rxUser();
        NickViewModel$requestUser$disposable$1 requestUser = new NickViewModel$requestUser$disposable$1(this);
        // Kinds 8, 3, 7, 6 and 2 all take the direct-invoke path of NickViewModelCallback.accept.
        NickViewModelCallback nickViewModelCallback = new NickViewModelCallback(8, requestUser);
        io.reactivex.internal.functions.b_2 errorConsumer = Functions.d;
        io.reactivex.internal.functions.a completeAction = Functions.c;
        // Each subscription's Disposable is handed to disposables so d() reaches it.
        disposables.b(new p_2(rxUser, nickViewModelCallback, errorConsumer, completeAction).d());
        NickViewModel$observerUpdateNick$disposable$1 observerUpdateNick = new NickViewModel$observerUpdateNick$disposable$1(this);
        NickViewModelCallback nickViewModelCallback2 = new NickViewModelCallback(3, observerUpdateNick);
        disposables.b(new q_2(nickUpdateSubject, nickViewModelCallback2).d());
        k0_2 listUserHistory = userDataRepository.listUserHistory();
        NickViewModel$observerHistoryUser$disposable$1 observerHistoryUser = new NickViewModel$observerHistoryUser$disposable$1(this);
        NickViewModelCallback nickViewModelCallback3 = new NickViewModelCallback(7, observerHistoryUser);
        disposables.b(new p_2(listUserHistory, nickViewModelCallback3, errorConsumer, completeAction).d());
        k0_2 userVipDetailInfo = userDataRepository.getUserVipDetailInfo();
        NickViewModel$requestAction$disposable$1 requestAction = new NickViewModel$requestAction$disposable$1(this);
        NickViewModelCallback nickViewModelCallback4 = new NickViewModelCallback(6, requestAction);
        disposables.b(new p_2(userVipDetailInfo, nickViewModelCallback4, errorConsumer, completeAction).d());
        NickViewModel$bindAvatar$disposable$1 bindAvatar = new NickViewModel$bindAvatar$disposable$1(this);
        NickViewModelCallback nickViewModelCallback5 = new NickViewModelCallback(2, bindAvatar);
        disposables.b(new q_2(avatarSubject, nickViewModelCallback5).d());
    }

    @Override
    public final void onCleared() {
        // Acts on disposables, which hold the constructor's subscriptions and every updateUserInfo
        // call.
        this.disposables.e();
    }

    public final void updateUserInfo() {
        // Each call adds one more subscription, so repeated calls accumulate in disposables until
        // d() runs.
        Disposable disposable = (Disposable) new NickViewModel$updateUserInfo$1(this).invoke();
        this.disposables.b(disposable);
    }
}
