package com.velnolor.app.ui.vip;

import androidx.lifecycle.ViewModel;

import com.elritix.data.VipRepository;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.Single;

/**
 * Asks the repository for privilege info once, at construction. Results go to
 * GetVipPrivilegeInfoDisposable through a type 6 consumer.
 */
public final class VipPrivilegeInfoViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final io.reactivex.subjects.BehaviorSubject privilegeSubject = io.reactivex.subjects.BehaviorSubject.create();

    public VipPrivilegeInfoViewModel(VipRepository vipRepository) {
        Single privilegeInfo = vipRepository.getUserPrivilegeInfo();
        GetVipPrivilegeInfoDisposable vipPrivilegeInfoViewModel$getVipPrivilegeInfo$disposable$1 =
                new GetVipPrivilegeInfoDisposable(this);
        VipCallbackConsumer consumer = new VipCallbackConsumer(6, vipPrivilegeInfoViewModel$getVipPrivilegeInfo$disposable$1);
        this.disposables.add(privilegeInfo.doOnSuccess(consumer).subscribe());
    }

    /** privilegeSubject under the name the reader reads it by. */
    public final io.reactivex.subjects.BehaviorSubject getVipPrivilegeInfo() {
        return this.privilegeSubject;
    }

    @Override
    public final void onCleared() {
        // The request is held in disposables so it is handled here when the view model is cleared.
        this.disposables.dispose();
    }
}
