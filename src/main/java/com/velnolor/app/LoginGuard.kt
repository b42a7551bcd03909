@file:JvmName("LoginGuard")

package com.velnolor.app

import androidx.fragment.app.Fragment
import com.velnolor.app.ui.login.LoginActivity
import group.deny.velnolor.injection.AppInjection

/**
 * Runs action when a user is signed in. Otherwise the login screen opens (with from as its
 * source_page), for a result under requestCode when one is given, and action does not run.
 */
fun Fragment.requireLogin(requestCode: Int? = null, from: String? = null, action: () -> Unit) {
    if (AppInjection.isLoggedIn()) {
        action()
        return
    }
    val intent = LoginActivity.createIntent(requireContext())
    if (from != null) {
        intent.putExtra("source_page", from)
    }
    if (requestCode != null) {
        startActivityForResult(intent, requestCode)
    } else {
        startActivity(intent)
    }
}

/**
 * The Java callers' form, with the default-argument mask they pass (bit 1: no request code, bit 2:
 * no source).
 */
fun requireLogin(fragment: Fragment, requestCode: Int?, from: String?, action: () -> Unit, mask: Int) {
    fragment.requireLogin(
        if (mask and 1 != 0) null else requestCode,
        if (mask and 2 != 0) null else from,
        action
    )
}

/** requireLogin under the name and argument names the mine screen's listeners use. */
fun Fragment.checkLogin(requestCode: Int? = null, source: String? = null, block: () -> Unit) =
    requireLogin(requestCode, source, block)

/** requireLogin with a request code, under the name the comment list's listener uses. */
fun Fragment.runWithRequestCode(requestCode: Int, action: () -> Unit) =
    requireLogin(requestCode, null, action)
