/*
 * Function object that pushes a UserVipOwner into actionSubject.
 */
package com.velnolor.app.ui.profile.nickname

import app.model.UserVipOwner

internal class NickViewModelRequestAction(
	private val viewModel: NickViewModel
) : (UserVipOwner) -> Unit by {
	viewModel.actionSubject.onNext(it)
}
