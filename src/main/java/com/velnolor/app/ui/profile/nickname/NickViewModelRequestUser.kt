/*
 * Function object that pushes a UserInfo into userSubject, which fills the nickname field.
 */
package com.velnolor.app.ui.profile.nickname

import app.model.UserInfo

internal class NickViewModelRequestUser(
    private val viewModel: NickViewModel
) : (UserInfo) -> Unit by {
	viewModel.userSubject.onNext(it)
}
