package com.velnolor.app.ui.settings.account;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.measurement.internal.u_2;
import com.velnolor.app.ui.bookdetail.BookDetailFunctionAdapter;
import com.velnolor.app.ui.message.AnalyticsCallbacks;
import com.velnolor.app.ui.search.result.FunctionConsumer;
import com.elritix.common.transform.CompletableErrorTransform;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.UserDataRepository;
import com.elritix.data.network.RemoteProvider;

import io.reactivex.internal.operators.completable.i_2;
import io.reactivex.internal.operators.completable.j_2;
import io.reactivex.internal.operators.flowable.k0_2;
import io.reactivex.internal.operators.flowable.p_2;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import repository.UserRepository;

/**
 * Holds account-binding state for the settings screen. Every subscription it starts goes into
 * disposables, so onCleared ends them all together.
 */
public final class AccountSettingViewModel extends ViewModel {

    public final UserRepository dataRepository;

    public final io.reactivex.disposables.a disposables;

    public final io.reactivex.subjects.f_2 bindSubject;

    public final io.reactivex.subjects.f_2 unbindSubject;

    public final io.reactivex.subjects.f_2 refreshSubject;

    public final io.reactivex.subjects.c_2 accountsSubject;

    /**
     * Starts as an empty list, so readers never see null before the first bind-accounts result
     * arrives.
     */
    public List bindAccounts;

    public AccountSettingViewModel(UserDataRepository dataRepository) {
        this.dataRepository = dataRepository;

        disposables = new io.reactivex.disposables.a();

        bindSubject = new io.reactivex.subjects.f_2();
        unbindSubject = new io.reactivex.subjects.f_2();
        refreshSubject = new io.reactivex.subjects.f_2();
        accountsSubject = new io.reactivex.subjects.c_2();

        bindAccounts = EmptyList.INSTANCE;

        // observers
        // 1. bind accounts
        io.reactivex.internal.operators.single.g_2 bindAccount = dataRepository.bindAccount();
        AccountSettingViewModel$requestBindAccounts$getBindAccounts$1 onBindAccounts = new AccountSettingViewModel$requestBindAccounts$getBindAccounts$1(this);
        FunctionConsumer getBindAccounts = new FunctionConsumer(18, onBindAccounts);
        // This request runs once, at construction. Later reloads go through refreshBindAccounts.
        disposables.b(new io.reactivex.internal.operators.single.f_2(bindAccount, getBindAccounts, 1).h());

        // 2. user info source
        k0_2 userSource = dataRepository.rxUser();
        AccountSettingViewModel$requestUserInfo$disposable$1 onUser = new AccountSettingViewModel$requestUserInfo$disposable$1(this);
        FunctionConsumer userNext = new FunctionConsumer(17, onUser);
        io.reactivex.internal.functions.b_2 onError = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a onComplete = io.reactivex.internal.functions.f_2.c;
        // Follows the repository's user stream for the life of the view model rather than reading
        // it once.
        disposables.b(new p_2(userSource, userNext, onError, onComplete).d());
    }

    @Override
    public final void onCleared() {
        // Disposes every subscription added here, including bind and unbind requests still in
        // flight, so no callback reaches a cleared view model.
        disposables.e();
    }

    /**
     * The value of u_2.k() is pushed on bindSubject before the request is built. How the request
     * ends is reported only through the handlers attached below.
     */
    public final void bindAccount(String accessToken, String platform) {
        bindSubject.onNext(u_2.k());
        UserDataRepository repository = (UserDataRepository) dataRepository;
        RemoteProvider remote = repository.source.remote;
        Map map = kotlin.collections.MapsKt.linkedMapOf(new Pair<>("sns_platform", platform));
        // Google sign-in hands over an auth code, the other platforms an access token
        if ("google".equals(platform)) {
            map.put("code", accessToken);
        } else {
            map.put("access_token", accessToken);
        }
        io.reactivex.internal.operators.completable.d_2 completable = remote.api.bindSnsAccount(map).d();
        kotlin.Lazy serializer = ExceptionTransform.serializer;
        i_2 resolved = CompletableErrorTransform.resolveCompletable(completable);
        AccountSettingViewModel$doBindAccount$bindAccount$1 onBindError = new AccountSettingViewModel$doBindAccount$bindAccount$1(this);
        FunctionConsumer errorConsumer = new FunctionConsumer(19, onBindError);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        // The error handler is wrapped first and the completion action outside it. Each fires only
        // for its own outcome, once per request.
        io.reactivex.internal.operators.completable.h_2 withError = new io.reactivex.internal.operators.completable.h_2(resolved,
                errorConsumer, emptyAction);
        AccountSettingAction onComplete = new AccountSettingAction(this, 0);
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.completable.h_2(withError, emptyConsumer, onComplete).d();
        disposables.b(disposable);
    }

    /**
     * dismiss is not used here. It is passed unchanged to the result handler together with this
     * view model.
     */
    public final void refreshBindAccounts(boolean dismiss) {
        io.reactivex.internal.operators.single.g_2 source = ((UserDataRepository) dataRepository).bindAccount();
        AccountSettingViewModel$refreshBindAccounts$refreshBindAccounts$1 hasAccounts = AccountSettingViewModel$refreshBindAccounts$refreshBindAccounts$1.INSTANCE;
        BookDetailFunctionAdapter mapper = new BookDetailFunctionAdapter(28, hasAccounts);
        io.reactivex.internal.operators.single.g_2 map = new io.reactivex.internal.operators.single.g_2(source, mapper, 2);
        AnalyticsCallbacks fallback = new AnalyticsCallbacks(11);
        j_2 refreshBindAccounts = new j_2(map, 1, fallback, null);
        AccountSettingViewModel$refreshBindAccounts$refreshBindAccounts$3 onResult = new AccountSettingViewModel$refreshBindAccounts$refreshBindAccounts$3(dismiss,
                this);
        FunctionConsumer getBindAccounts = new FunctionConsumer(20, onResult);
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.single.f_2(refreshBindAccounts, getBindAccounts, 1).h();
        disposables.b(disposable);
    }

}
