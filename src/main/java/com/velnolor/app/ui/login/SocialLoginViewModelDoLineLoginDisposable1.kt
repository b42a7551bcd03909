/*
 * Turns a login flag into a success Resource paired with the "line" provider tag.
 */
package com.velnolor.app.ui.login

import resource.Resource

private object SocialLoginViewModelDoLineLoginDisposable1 : (Boolean) -> Resource<Pair<Boolean, String>> {
    override fun invoke(loggedIn: Boolean): Resource<Pair<Boolean, String>> = Resource.success(Pair(loggedIn, "line"))
}
