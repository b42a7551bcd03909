package com.velnolor.app.ui.login

import androidx.lifecycle.ViewModel
import app.model.Message2
import app.model.UserInfo
import resource.Resource
import com.velnolor.app.ui.bookdetail.BookDetailFunctionAdapter
import com.velnolor.app.ui.feedback.detail.IndexedFunction
import com.velnolor.app.ui.library.Function1Consumer
import com.elritix.data.AuthDataRepository
import com.elritix.data.UserDataRepository
import group.deny.velnolor.injection.AppInjection
import io.reactivex.disposables.a
import io.reactivex.internal.operators.completable.j_2
import io.reactivex.internal.operators.flowable.p_2
import io.reactivex.internal.operators.single.g_2

/**
 * Exposes four streams: loginResult for the tagged social logins, historyUsers for earlier
 * accounts, and loginError and emailLoginResult for the email path.
 */
class SocialLoginViewModel : ViewModel() {

    val repository = lazy { AppInjection.getCoinStore() }
    val disposables = a()
    val loginResult = io.reactivex.subjects.f_2<Resource<Pair<Boolean, String>>>()
    val historyUsers = io.reactivex.subjects.c_2<List<UserInfo>>()
    val loginError = io.reactivex.subjects.f_2<Message2>()
    val emailLoginResult = io.reactivex.subjects.c_2<Boolean>()

    init
    {
        // Read right away in init, so the user store is resolved when the ViewModel is built, not
        // later.
        val userRepository = lazy { AppInjection.getTaskStore() }
        // Forwards every emitted list of previously logged-in users to historyUsers
        disposables.b(
            p_2(
                (userRepository.value as UserDataRepository).listUserHistory(),
                Function1Consumer(10) { users: List<UserInfo> -> historyUsers.onNext(users) },
                io.reactivex.internal.functions.f_2.d,
                io.reactivex.internal.functions.f_2.c
            ).d())
    }

    /**
     * Every subscription this class starts is passed to disposables, so this is where they are
     * released.
     */
    public override fun onCleared()
    {
        disposables.e()
    }

    /**
     * The 0 passed to login goes with the "facebook" tag. Each call starts a new subscription and
     * leaves earlier ones running.
     */
    fun doFacebookLogin(accessToken: String)
    {
        // Tags the login result with its provider before publishing it
        val mapped = g_2(
            (repository.value as AuthDataRepository).login(0, accessToken),
            BookDetailFunctionAdapter(7) { loggedIn: Boolean -> Resource.success(Pair(loggedIn, "facebook")) },
            2)
        val withFallback = j_2(mapped, 1, IndexedFunction(27), null)
        disposables.b(
            io.reactivex.internal.operators.single.f_2(
                withFallback,
                Function1Consumer(12) { resource: Resource<Pair<Boolean, String>> -> loginResult.onNext(resource) },
                1
            ).h())
    }
}
