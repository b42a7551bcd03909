/*
 * Holds the bind-email screen's state in RxJava subjects and a LiveData, and runs the send-code
 * request. The constructor creates all subjects and the LiveData before it subscribes to the user
 * info stream, so the callback built from this view model finds every field already set. Each
 * sendBindEmailCode call adds one request to the shared CompositeDisposable, and onCleared
 * disposes them all, together with the user info subscription.
 */
package com.velnolor.app.ui.settings.email.bindemail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velnolor.app.ui.settings.email.EmailState;
import com.elritix.data.AuthDataRepository;
import com.elritix.data.UserDataRepository;

import repository.AuthRepository;
import ic.FeedRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Flowable;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

import app.util.ModelMappersKt;

public final class BindEmailViewModel extends ViewModel {
    public final AuthRepository dataSource;
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a screen that
     * subscribes again still sees the last state.
     */
    public final io.reactivex.subjects.BehaviorSubject disableSearchButtonSubject;
    public final CompositeDisposable disposables;
    public final io.reactivex.subjects.BehaviorSubject emailSentSubject;
    public final FeedRepository repository;
    public final io.reactivex.subjects.BehaviorSubject searchLoadingSubject;
    public final io.reactivex.subjects.BehaviorSubject resultSubject;
    /**
     * A PublishSubject keeps no value, so only subscribers present at the moment of an emission
     * receive it.
     */
    public final io.reactivex.subjects.PublishSubject<app.model.Message2> stateSubject;
    public final MutableLiveData stateLiveData;

    // The subjects under the names the bind-email screen and its handlers use.
    public final io.reactivex.subjects.BehaviorSubject getCodeSubject() {
        return disableSearchButtonSubject;
    }

    public final io.reactivex.subjects.BehaviorSubject getLoadingSubject() {
        return searchLoadingSubject;
    }

    public final io.reactivex.subjects.BehaviorSubject getToastSubject() {
        return resultSubject;
    }

    /**
     * sendBindEmailCode casts dataSource back to AuthDataRepository, and the cast holds because
     * this constructor only accepts that class.
     */
    public BindEmailViewModel(UserDataRepository repository, AuthDataRepository dataSource) {
        this.repository = repository;
        this.dataSource = dataSource;
        this.disposables = new CompositeDisposable();
        this.emailSentSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.disableSearchButtonSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.stateSubject = io.reactivex.subjects.PublishSubject.create();
        this.searchLoadingSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.resultSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.stateLiveData = new MutableLiveData();
        CompositeDisposable disposables = this.disposables;
        Flowable userInfo = repository.observeUserInfo();
        Function1 onRequestUserInfo = new RequestUserInfoNext(this);
        TaggedConsumer onUserInfo = new TaggedConsumer(0, onRequestUserInfo);
        io.reactivex.functions.Consumer emptyConsumer = Functions.emptyConsumer();
        io.reactivex.functions.Action complete = Functions.EMPTY_ACTION;
        disposables.add(userInfo.doOnNext(onUserInfo).doOnComplete(complete).subscribe());
        // LiveData.setValue must run on the main thread, so the view model has to be constructed
        // there.
        this.stateLiveData.setValue(EmailState.INPUT_EMAIL);
    }

    public final void sendBindEmailCode(String email, String type) {
        ModelMappersKt.requireParameterNotNull(email, "email");
        ModelMappersKt.requireParameterNotNull(type, "type");
        CompositeDisposable disposables = this.disposables;
        Single request = ((AuthDataRepository) this.dataSource).sendEmailCode(email, type);
        Function1 onSendCode = new SendBindEmailCodeNext(this);
        io.reactivex.Single withSuccess = request.doOnSuccess(new TaggedConsumer(1, onSendCode));
        Function1 onSendCodeError = new SendBindEmailCodeError(this);
        // doOnError runs the error callback first. ignoreElement then drops the success value, and
        // onErrorComplete turns a failure into completion, so the argument-less subscribe never
        // gets an error to report.
        Disposable disposable = withSuccess.doOnError(new TaggedConsumer(2, onSendCodeError)).ignoreElement().onErrorComplete().subscribe();
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        // Disposing before super.onCleared cancels requests that are still running, so no callback
        // writes to the subjects after the view model is cleared.
        disposables.dispose();
        super.onCleared();
    }
}
