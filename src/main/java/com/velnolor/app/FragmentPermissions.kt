package com.velnolor.app

/**
 * Runs [action] for a signed-in user; otherwise opens the login screen for a result under
 * [requestCode], so the screen can retry once the user is back.
 */
fun BaseBindingFragment<*>.requestPermission(requestCode: Int, action: () -> Unit) {
    runIfLoggedIn(requestCode, null, action)
}
