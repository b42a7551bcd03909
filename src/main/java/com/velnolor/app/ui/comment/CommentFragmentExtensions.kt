package com.velnolor.app.ui.comment

import com.velnolor.app.BaseBindingFragment
import io.reactivex.disposables.Disposable

/**
 * Runs [action] for a signed-in user; otherwise opens the login screen, for a result under
 * [requestCode] when one is given.
 */
fun BaseBindingFragment<*>.checkLogin(requestCode: Int? = null, action: () -> Unit) {
    runIfLoggedIn(requestCode, null, action)
}

/** Makes the subscription now and keeps it until the view is destroyed. */
fun BaseBindingFragment<*>.addLazyDisposable(factory: () -> Disposable) {
    addDisposable(factory)
}
