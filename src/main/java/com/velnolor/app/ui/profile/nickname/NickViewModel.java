/*
 * Holds the nickname and profile screen's state as RxJava subjects and wires them up in the
 * constructor. The constructor subscribes to the repository's user, history and VIP detail streams
 * and to its own nickUpdateSubject and avatarSubject. Each subscription goes through a
 * NickViewModelCallback that wraps a handler holding this view model. All subscriptions go into
 * one CompositeDisposable, which is disposed in onCleared. The BehaviorSubjects replay their
 * latest value to new subscribers, while the PublishSubjects deliver only later emissions.
 */
package com.velnolor.app.ui.profile.nickname;

import androidx.lifecycle.ViewModel;

import com.elritix.data.UserDataRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import repository.UserRepository;

public final class NickViewModel extends ViewModel {

    public final CompositeDisposable disposables;
    public final BehaviorSubject<java.util.List<app.model.UserInfo>> userInfoSubject;
    public final BehaviorSubject<app.model.UserVipOwner> actionSubject;
    /**
     * AvatarResultHandler pushes the cropped File here and later reads getValue to show it.
     * Because this is a BehaviorSubject, the latest file stays available after it is emitted.
     */
    public final BehaviorSubject avatarSubject;
    public final PublishSubject historySubject;
    public final BehaviorSubject<app.model.UserInfo> userSubject;
    public final PublishSubject nickUpdateSubject;
    public final PublishSubject<com.velnolor.app.ui.profile.ProfileEvent> errorSubject;
    public final UserDataRepository repository;

    public NickViewModel(UserDataRepository userDataRepository) {
        this.repository = userDataRepository;
        this.disposables = new CompositeDisposable();
        this.userSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.nickUpdateSubject = io.reactivex.subjects.PublishSubject.create();
        this.errorSubject = io.reactivex.subjects.PublishSubject.create();
        this.userInfoSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.actionSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.avatarSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.historySubject = io.reactivex.subjects.PublishSubject.create();
        Flowable rxUser = userDataRepository.rxUser();
        NickViewModelRequestUser requestUser = new NickViewModelRequestUser(this);
        NickViewModelCallback nickViewModelCallback = new NickViewModelCallback(8, requestUser);
        io.reactivex.functions.Consumer errorConsumer = Functions.emptyConsumer();
        io.reactivex.functions.Action completeAction = Functions.EMPTY_ACTION;
        // Each user the repository emits is passed to NickViewModelRequestUser. Kind 8 matches no
        // case in NickViewModelCallback.accept, so it takes the default branch, which still
        // invokes the handler.
        disposables.add(rxUser.doOnNext(nickViewModelCallback).doOnError(errorConsumer).doOnComplete(completeAction).subscribe());
        NickViewModelObserverUpdateNick observerUpdateNick = new NickViewModelObserverUpdateNick(this);
        NickViewModelCallback nickViewModelCallback2 = new NickViewModelCallback(3, observerUpdateNick);
        // Every value emitted on nickUpdateSubject runs NickViewModelObserverUpdateNick. Since
        // this is a PublishSubject, values emitted before this subscription are not seen.
        disposables.add(nickUpdateSubject.doOnNext(nickViewModelCallback2).subscribe());
        Flowable listUserHistory = userDataRepository.listUserHistory();
        NickViewModelObserverHistoryUser observerHistoryUser = new NickViewModelObserverHistoryUser(this);
        NickViewModelCallback nickViewModelCallback3 = new NickViewModelCallback(7, observerHistoryUser);
        disposables.add(listUserHistory.doOnNext(nickViewModelCallback3).doOnError(errorConsumer).doOnComplete(completeAction).subscribe());
        Flowable userVipDetailInfo = userDataRepository.getUserVipDetailInfo();
        NickViewModelRequestAction requestAction = new NickViewModelRequestAction(this);
        NickViewModelCallback nickViewModelCallback4 = new NickViewModelCallback(6, requestAction);
        disposables.add(userVipDetailInfo.doOnNext(nickViewModelCallback4).doOnError(errorConsumer).doOnComplete(completeAction).subscribe());
        NickViewModelBindAvatar bindAvatar = new NickViewModelBindAvatar(this);
        NickViewModelCallback nickViewModelCallback5 = new NickViewModelCallback(2, bindAvatar);
        // avatarSubject is created empty just above, so this subscription replays nothing at
        // construction and reacts only to files pushed later.
        disposables.add(avatarSubject.doOnNext(nickViewModelCallback5).subscribe());
    }

    @Override
    public final void onCleared() {
        // Disposing here ends every subscription added in the constructor and by updateUserInfo.
        this.disposables.dispose();
    }

    /**
     * Each call adds another disposable to the shared set, so requests started here are also
     * cancelled in onCleared. The cast fails if invoke returns something other than a Disposable.
     */
    public final void updateUserInfo() {
        Disposable disposable = (Disposable) new NickViewModelUpdateUserInfo(this).invoke();
        this.disposables.add(disposable);
    }
}
