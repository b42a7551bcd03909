package com.velnolor.app.ui.mine;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.bookdetail.FunctionAdapter;
import com.elritix.data.UserDataRepository;

import ic.UserSource;

import io.reactivex.internal.operators.flowable.k0_2;
import io.reactivex.internal.operators.flowable.p_2;
import io.reactivex.internal.operators.observable.q_2;
import io.reactivex.internal.operators.observable.t0_2;

import java.util.concurrent.TimeUnit;

/**
 * VIP detail and refresh handling. Both subscriptions are made in the constructor and are disposed
 * together in d().
 */
public final class VipInfoViewModel extends ViewModel {
    public final UserSource userRepository;
    public final io.reactivex.disposables.a disposables;
    public final io.reactivex.subjects.c_2 balanceSubject;
    public final io.reactivex.subjects.f_2 balanceRefreshSubject = new io.reactivex.subjects.f_2();

    public VipInfoViewModel(UserDataRepository userDataRepository) {
        this.userRepository = userDataRepository;
        this.disposables = new io.reactivex.disposables.a();
        this.balanceSubject = new io.reactivex.subjects.c_2();
        k0_2 vipDetailFlowable = userDataRepository.getUserVipDetailInfo();
        VipInfoViewModel$requestAction$disposable$1 onVipDetail = new VipInfoViewModel$requestAction$disposable$1(this);
        // Id 13 only forwards each VIP detail value to onVipDetail.
        Function1Consumer vipDetailConsumer = new Function1Consumer(13, onVipDetail);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        disposables.b(new p_2(vipDetailFlowable, vipDetailConsumer, emptyConsumer, emptyAction).d());
        // Refresh requests are debounced before being handled
        t0_2 debouncedRefresh = balanceRefreshSubject.j(250L, TimeUnit.MILLISECONDS);
        // With the 250 ms window, refreshes at 0, 100 and 200 ms are handled once, at about 450
        // ms.
        VipInfoViewModel$updateAction$disposable$1 onUpdate = new VipInfoViewModel$updateAction$disposable$1(this);
        FunctionAdapter updateConsumer = new FunctionAdapter(12, onUpdate);
        disposables.b(new q_2(debouncedRefresh, updateConsumer).d());
    }

    @Override
    public final void onCleared() {
        // Once this runs, later refresh emissions are no longer handled.
        this.disposables.e();
    }
}
