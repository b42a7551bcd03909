/*
 * Holds the account settings screen's state: the current user, the bound social accounts, and the
 * outcome of bind and unbind requests, each exposed as an RxJava subject that the screen observes.
 * The constructor starts two subscriptions: a one-off load of the bound accounts and a continuous
 * user stream. bindAccount, refreshBindAccounts and the dialog's unbind click start further
 * requests on demand. Bind and unbind push a loading Resource onto their subject first, and the
 * handlers attached to each request report its outcome. Every subscription goes into one
 * CompositeDisposable, which onCleared disposes.
 */
package com.velnolor.app.ui.settings.account;

import androidx.lifecycle.ViewModel;

import resource.Resource;
import com.velnolor.app.ui.bookdetail.BookDetailFunctionAdapter;
import com.velnolor.app.ui.message.AnalyticsCallbacks;
import com.velnolor.app.ui.search.result.FunctionConsumer;
import com.elritix.common.transform.CompletableErrorTransform;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.UserDataRepository;
import com.elritix.data.network.RemoteProvider;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import repository.UserRepository;

public final class AccountSettingViewModel extends ViewModel {

    /**
     * Declared as UserRepository, but the methods cast it to UserDataRepository to reach the
     * remote API. The constructor's parameter type guarantees that the cast holds.
     */
    public final UserRepository dataRepository;

    /**
     * Collects the subscriptions made by this class and by the unbind click listener, so onCleared
     * can cancel them together.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public final io.reactivex.subjects.PublishSubject bindSubject;

    public final io.reactivex.subjects.PublishSubject unbindSubject;

    public final io.reactivex.subjects.PublishSubject refreshSubject;

    /**
     * Unlike the other three subjects, a BehaviorSubject replays its latest value to each new
     * subscriber, so an observer that subscribes late still receives the current user.
     */
    public final io.reactivex.subjects.BehaviorSubject accountsSubject;

    /**
     * Starts as an empty list rather than null, until accounts are loaded.
     */
    public List<app.model.BindAccount> bindAccounts;


    // The subjects under the names the account screen reads them by.
    @SuppressWarnings("unchecked")
    public final io.reactivex.subjects.BehaviorSubject<app.model.UserInfo> getUser() {
        return accountsSubject;
    }

    @SuppressWarnings("unchecked")
    public final io.reactivex.subjects.PublishSubject<List<app.model.BindAccount>> getBindAccountSubject() {
        // Bound accounts arrive on a PublishSubject, so a subscriber sees only the lists emitted
        // after it subscribes.
        return refreshSubject;
    }

    @SuppressWarnings("unchecked")
    public final io.reactivex.subjects.PublishSubject<Resource<Object>> getBindResult() {
        return bindSubject;
    }

    @SuppressWarnings("unchecked")
    public final io.reactivex.subjects.PublishSubject<Resource<Object>> getUnbindResult() {
        return unbindSubject;
    }

    public AccountSettingViewModel(UserDataRepository dataRepository) {
        this.dataRepository = dataRepository;

        disposables = new io.reactivex.disposables.CompositeDisposable();

        bindSubject = io.reactivex.subjects.PublishSubject.create();
        unbindSubject = io.reactivex.subjects.PublishSubject.create();
        refreshSubject = io.reactivex.subjects.PublishSubject.create();
        accountsSubject = io.reactivex.subjects.BehaviorSubject.create();

        bindAccounts = EmptyList.INSTANCE;

        // observers
        // 1. bind accounts
        io.reactivex.Single bindAccount = dataRepository.getBindAccounts();
        BindAccountsConsumer onBindAccounts = new BindAccountsConsumer(this);
        FunctionConsumer getBindAccounts = new FunctionConsumer(18, onBindAccounts);
        // This request runs once, at construction. Later reloads go through refreshBindAccounts.
        // The accounts reach refreshSubject (a PublishSubject) on the main thread, after the page
        // that made this view model has subscribed.
        disposables.add(bindAccount.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(getBindAccounts).subscribe());

        // 2. user info source
        Flowable userSource = dataRepository.rxUser();
        UserInfoConsumer onUser = new UserInfoConsumer(this);
        FunctionConsumer userNext = new FunctionConsumer(17, onUser);
        io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // Each emitted user passes through the user consumer. The stream runs until onCleared
        // disposes it.
        disposables.add(userSource.doOnNext(userNext).doOnError(onError).doOnComplete(onComplete).subscribe());
    }

    @Override
    public final void onCleared() {
        // Cancels pending requests and the user stream. The subjects themselves are not completed,
        // so observers get no terminal event.
        disposables.dispose();
    }

    /**
     * The value of Resource.loading() is pushed on bindSubject before the request is built. How the request
     * ends is reported only through the handlers attached below.
     */
    public final void bindAccount(String accessToken, String platform) {
        bindSubject.onNext(Resource.loading());
        UserDataRepository repository = (UserDataRepository) dataRepository;
        RemoteProvider remote = repository.source.remote;
        // linkedMapOf keeps insertion order, so sns_platform is the first entry in the request
        // map.
        Map map = kotlin.collections.MapsKt.linkedMapOf(new Pair<>("sns_platform", platform));
        // Google sign-in hands over an auth code, the other platforms an access token
        if ("google".equals(platform)) {
            // For example, platform "google" with value "abc" gives {sns_platform=google,
            // code=abc}. Any other platform puts the value under access_token instead.
            map.put("code", accessToken);
        } else {
            map.put("access_token", accessToken);
        }
        io.reactivex.Completable completable = remote.api.bindSnsAccount(map).ignoreElement();
        kotlin.Lazy serializer = ExceptionTransform.serializer;
        // The error transform is applied before doOnError, so the bind error handler sees the
        // transformed error rather than the raw one.
        Completable resolved = CompletableErrorTransform.resolveCompletable(completable);
        BindAccountErrorHandler onBindError = new BindAccountErrorHandler(this);
        FunctionConsumer errorConsumer = new FunctionConsumer(19, onBindError);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.Completable withError = resolved.doOnError(errorConsumer);
        AccountSettingRunnable onComplete = new AccountSettingRunnable(this, 0);
        io.reactivex.disposables.Disposable disposable = withError.doOnComplete(onComplete).subscribe();
        disposables.add(disposable);
    }

    /**
     * Reloads the bound accounts on demand and passes dismiss through to the result consumer
     * together with the mapped result.
     */
    public final void refreshBindAccounts(boolean dismiss) {
        io.reactivex.Single source = ((UserDataRepository) dataRepository).getBindAccounts();
        BindAccountResponseMapper hasAccounts = BindAccountResponseMapper.INSTANCE;
        BookDetailFunctionAdapter mapper = new BookDetailFunctionAdapter(28, hasAccounts);
        io.reactivex.Single map = source.map(mapper);
        AnalyticsCallbacks fallback = new AnalyticsCallbacks(11);
        // onErrorReturn turns a failed load into the fallback's value, so the success consumer
        // below runs on both success and failure.
        Single refreshBindAccounts = map.onErrorReturn(fallback);
        RefreshBindAccountsConsumer onResult = new RefreshBindAccountsConsumer(dismiss, this);
        FunctionConsumer getBindAccounts = new FunctionConsumer(20, onResult);
        // Unlike the constructor's load, this chain has no observeOn, so the consumer runs on
        // whichever thread the source emits on.
        io.reactivex.disposables.Disposable disposable = refreshBindAccounts.doOnSuccess(getBindAccounts).subscribe();
        disposables.add(disposable);
    }

}
