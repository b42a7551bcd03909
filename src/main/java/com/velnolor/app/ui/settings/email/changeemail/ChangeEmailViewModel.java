/*
 * Holds the change-email screen's state in RxJava subjects and a LiveData, and sends the
 * verification code. From construction on, it forwards each user info item from the repository
 * into emailSentSubject. sendBindEmailCode pushes a sent code's result into verifyCodeSentSubject,
 * and pushes a failure, turned into a Message2 by errorOf, into stateSubject. The click listener
 * uses the same errorOf, disposables and repositories for its verification chain, so everything
 * started there is disposed in onCleared as well.
 */
package com.velnolor.app.ui.settings.email.changeemail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velnolor.app.ui.settings.email.EmailState;
import com.velnolor.app.ui.settings.email.bindemail.TaggedConsumer;
import com.elritix.data.AuthDataRepository;
import com.elritix.data.UserDataRepository;

import repository.AuthRepository;
import ic.FeedRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

import app.util.ModelMappersKt;

public final class ChangeEmailViewModel extends ViewModel {
    public final AuthRepository dataSource;
    public final CompositeDisposable disposables;
    /**
     * Typed as UserInfo and fed by the user info subscription; as a BehaviorSubject, it replays
     * the latest user to a screen that subscribes later.
     */
    public final io.reactivex.subjects.BehaviorSubject<app.model.UserInfo> emailSentSubject;
    /**
     * A PublishSubject holds no value, so an error emitted while no screen is subscribed is never
     * delivered later.
     */
    public final PublishSubject<app.model.Message2> stateSubject;
    public final io.reactivex.subjects.BehaviorSubject verifyLoadingSubject;
    public final FeedRepository repository;
    public final io.reactivex.subjects.BehaviorSubject verifyCodeSentSubject;
    public final MutableLiveData stateLiveData;

    // The subjects under the names the change-email screen reads.
    public final io.reactivex.subjects.BehaviorSubject getCodeSubject() {
        return verifyCodeSentSubject;
    }

    /**
     * Returns verifyLoadingSubject, into which the click listener pushes each successful
     * verification result.
     */
    public final io.reactivex.subjects.BehaviorSubject getVerifyResult() {
        return verifyLoadingSubject;
    }

    public final PublishSubject<app.model.Message2> getErrorResult() {
        return stateSubject;
    }

    /** A failed request as the message (resolved code and desc) the screen shows. */
    public static app.model.Message2 errorOf(Throwable error) {
        // Shared by the send and verify error paths, so both show the same code and description
        // pair.
        com.elritix.common.exception.ResolvedErrorException resolved = ModelMappersKt.toResolvedError(error);
        return new app.model.Message2(resolved.getCode(), resolved.getDesc());
    }

    /**
     * The repositories are kept under their interface types, and both request paths cast them
     * back; the casts hold because only these classes are accepted here.
     */
    public ChangeEmailViewModel(UserDataRepository repository, AuthDataRepository dataSource) {
        this.repository = repository;
        this.dataSource = dataSource;
        this.disposables = new CompositeDisposable();
        this.emailSentSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.verifyCodeSentSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.stateSubject = io.reactivex.subjects.PublishSubject.create();
        this.verifyLoadingSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.stateLiveData = new MutableLiveData();
        CompositeDisposable disposables = this.disposables;
        Flowable userInfo = repository.observeUserInfo();
        // Each user info update goes to the screen, which shows the bound address from it.
        Function1 onRequestUserInfo = user -> {
            emailSentSubject.onNext((app.model.UserInfo) user);
            return kotlin.Unit.INSTANCE;
        };
        TaggedConsumer onUserInfo = new TaggedConsumer(16, onRequestUserInfo);
        io.reactivex.functions.Consumer emptyConsumer = Functions.emptyConsumer();
        io.reactivex.functions.Action complete = Functions.EMPTY_ACTION;
        disposables.add(userInfo.doOnNext(onUserInfo).doOnComplete(complete).subscribe());
        // LiveData.setValue requires the main thread, so this view model must be created there.
        this.stateLiveData.setValue(EmailState.INPUT_EMAIL);
    }

    public final void sendBindEmailCode(String email, String type) {
        ModelMappersKt.requireParameterNotNull(email, "email");
        ModelMappersKt.requireParameterNotNull(type, "type");
        CompositeDisposable disposables = this.disposables;
        Single request = ((AuthDataRepository) this.dataSource).sendEmailCode(email, type);
        // A sent code moves the screen to the code step.
        Function1 onSendCode = result -> {
            verifyCodeSentSubject.onNext(result);
            return kotlin.Unit.INSTANCE;
        };
        io.reactivex.Single withSuccess = request.doOnSuccess(new TaggedConsumer(14, onSendCode));
        Function1 onSendCodeError = error -> {
            stateSubject.onNext(ChangeEmailViewModel.errorOf((Throwable) error));
            return kotlin.Unit.INSTANCE;
        };
        // ignoreElement drops the success value, and onErrorComplete ends a failure quietly after
        // doOnError has reported it, so the argument-less subscribe has no error left to pass on.
        Disposable disposable = withSuccess.doOnError(new TaggedConsumer(15, onSendCodeError)).ignoreElement().onErrorComplete().subscribe();
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        // Cancels the user info subscription and any send or verify request still running before
        // the view model is cleared.
        disposables.dispose();
        super.onCleared();
    }
}
