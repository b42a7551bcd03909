/*
 * Turns a login flag into a success Resource paired with the "google" provider tag.
 */
package com.velnolor.app.ui.login

import resource.Resource

private object SocialLoginViewModelDoGoogleLoginDisposable1 : (Boolean) -> Resource<Pair<Boolean, String>> {
    override fun invoke(loggedIn: Boolean): Resource<Pair<Boolean, String>> = Resource.success(Pair(loggedIn, "google"))
}
