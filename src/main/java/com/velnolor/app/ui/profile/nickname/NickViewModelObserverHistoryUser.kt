/*
 * Function object that forwards a user list into userInfoSubject.
 */
package com.velnolor.app.ui.profile.nickname

import app.model.UserInfo

internal class NickViewModelObserverHistoryUser(
	private val viewModel: NickViewModel
) : (List<UserInfo>) -> Unit by {
	viewModel.userInfoSubject.onNext(it)
}
