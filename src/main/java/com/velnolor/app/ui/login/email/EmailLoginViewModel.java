/*
 * Runs the email login requests on the auth repository and exposes Rx subjects for code-sent,
 * error and show-skip events. Each request is a fire-and-forget Single whose success and error are
 * handed to consumers built around this view model. The subscription is then kept in a
 * CompositeDisposable that onCleared disposes.
 */
package com.velnolor.app.ui.login.email;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.library.Function1Consumer;
import com.elritix.data.AuthDataRepository;

import io.reactivex.Single;

import repository.AuthRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.util.ModelMappersKt;

public final class EmailLoginViewModel extends ViewModel {
    public final AuthRepository repository;
    public final CompositeDisposable disposables;
    /**
     * PublishSubjects deliver only events emitted after a subscriber attaches, so late observers
     * miss earlier ones.
     */
    public final io.reactivex.subjects.PublishSubject<app.model.Message2> codeSentSubject;
    public final io.reactivex.subjects.PublishSubject<app.model.Message2> errorSubject;
    /**
     * A BehaviorSubject replays its latest value to each new subscriber.
     */
    public final io.reactivex.subjects.BehaviorSubject<Boolean> showSkipSubject;

    public EmailLoginViewModel(AuthDataRepository authDataRepository) {
        repository = authDataRepository;
        disposables = new CompositeDisposable();
        codeSentSubject = io.reactivex.subjects.PublishSubject.create();
        errorSubject = io.reactivex.subjects.PublishSubject.create();
        showSkipSubject = io.reactivex.subjects.BehaviorSubject.create();
    }

    @Override
    public final void onCleared() {
        // Disposing cancels any request still running, so no success or error callback runs after
        // the view model is gone.
        disposables.dispose();
    }

    public final void sendLoginEmailCode(String str) {
        ModelMappersKt.requireParameterNotNull(str, "email");
        // "login" is passed as the purpose of the code sent to the given address.
        Single codeSingle = ((AuthDataRepository) repository).sendEmailCode(str, "login");
        io.reactivex.Single successSingle = codeSingle.doOnSuccess(new Function1Consumer(14, new EmailLoginViewModelSendLoginEmailCodeDisposable1(this)));
        // The error is handed to its consumer first, then ignoreElement and onErrorComplete turn
        // the chain into a Completable that swallows it, so subscribe() with no error handler
        // cannot raise an unhandled-error crash.
        Disposable disposable = successSingle.doOnError(new Function1Consumer(15, new EmailLoginViewModelSendLoginEmailCodeDisposable2(this))).ignoreElement().onErrorComplete().subscribe();
        // Tracked so onCleared can cancel it.
        disposables.add(disposable);
    }

    /** Sends the login code to email (sendLoginEmailCode). */
    public final void send(String email) {
        sendLoginEmailCode(email);
    }
}
