package com.velnolor.app.ui.login

import androidx.lifecycle.ViewModel
import app.model.Message2
import app.model.UserInfo
import com.velnolor.app.ui.bookdetail.BookDetailFunctionAdapter
import com.velnolor.app.ui.feedback.detail.IndexedFunction
import com.velnolor.app.ui.library.Function1Consumer
import com.elritix.data.AuthDataRepository
import com.elritix.data.UserDataRepository
import group.deny.velnolor.injection.AppInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Single
import io.reactivex.Flowable
import resource.Resource

/**
 * Exposes four streams: loginResult for the tagged social logins, historyUsers for earlier
 * accounts, and loginError and emailLoginResult for the email path.
 */
class SocialLoginViewModel : ViewModel() {

    val repository = lazy { AppInjection.getCoinStore() }
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val loginResult = io.reactivex.subjects.PublishSubject.create<Resource<Pair<Boolean, String>>>()
    val historyUsers = io.reactivex.subjects.BehaviorSubject.create<List<UserInfo>>()
    val loginError = io.reactivex.subjects.PublishSubject.create<Message2>()
    val emailLoginResult = io.reactivex.subjects.BehaviorSubject.create<Boolean>()

    init
    {
        // Read right away in init, so the user store is resolved when the ViewModel is built, not
        // later.
        val userRepository = lazy { AppInjection.getTaskStore() }
        // Forwards every emitted list of previously logged-in users to historyUsers
        disposables.add(
            ((userRepository.value as UserDataRepository).listUserHistory()).doOnNext(Function1Consumer(10) { users: List<UserInfo> -> historyUsers.onNext(users) }).subscribe())
    }

    /**
     * Every subscription this class starts is passed to disposables, so this is where they are
     * released.
     */
    public override fun onCleared()
    {
        disposables.dispose()
    }

    /**
     * The 0 passed to login goes with the "facebook" tag. Each call starts CompositeDisposable new subscription and
     * leaves earlier ones running.
     */
    fun doFacebookLogin(accessToken: String)
    {
        // Tags the login result with its provider before publishing it
        val mapped = ((repository.value as AuthDataRepository).loginWithFacebook(0, accessToken)).map(BookDetailFunctionAdapter(7) { loggedIn: Boolean -> Resource.success(Pair(loggedIn, "facebook")) })
        val withFallback = mapped.onErrorReturn(IndexedFunction(27))
        disposables.add(
            withFallback.doOnSuccess(Function1Consumer(12) { resource: Resource<Pair<Boolean, String>> -> loginResult.onNext(resource) }).subscribe())
    }

    /** As doFacebookLogin, with the Google auth code, tagged "google". */
    fun doGoogleLogin(code: String)
    {
        val mapped = ((repository.value as AuthDataRepository).loginWithGoogle(0, code)).map(BookDetailFunctionAdapter(7) { loggedIn: Boolean -> Resource.success(Pair(loggedIn, "google")) })
        val withFallback = mapped.onErrorReturn(IndexedFunction(27))
        disposables.add(
            withFallback.doOnSuccess(Function1Consumer(12) { resource: Resource<Pair<Boolean, String>> -> loginResult.onNext(resource) }).subscribe())
    }

    /** As doFacebookLogin, with the Line token (new users registered at once), tagged "line". */
    fun doLineLogin(accessToken: String)
    {
        val mapped = ((repository.value as AuthDataRepository).loginWithLine(1, 0, accessToken)).map(BookDetailFunctionAdapter(7) { loggedIn: Boolean -> Resource.success(Pair(loggedIn, "line")) })
        val withFallback = mapped.onErrorReturn(IndexedFunction(27))
        disposables.add(
            withFallback.doOnSuccess(Function1Consumer(12) { resource: Resource<Pair<Boolean, String>> -> loginResult.onNext(resource) }).subscribe())
    }
}
