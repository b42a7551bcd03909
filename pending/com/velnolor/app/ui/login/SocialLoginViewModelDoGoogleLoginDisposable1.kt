package com.velnolor.app.ui.login

import ca.Resource
import com.google.android.gms.measurement.internal.u_2

/**
 * Same tagging as doFacebookLogin, with "google" as the provider string.
 */
private object SocialLoginViewModelDoGoogleLoginDisposable1 : (Boolean) -> ca.Resource<kotlin.Int, kotlin.Int> {
    override fun invoke(loggedIn: Boolean): Resource<Int, Int> = u_2.l(Pair(loggedIn, "google"))
}
