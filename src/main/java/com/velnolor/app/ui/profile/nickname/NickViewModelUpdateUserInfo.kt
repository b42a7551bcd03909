/*
 * Function object that requests user info from the repository, ignoring both result and error, and
 * returns the subscription.
 */
package com.velnolor.app.ui.profile.nickname

import io.reactivex.disposables.Disposable

internal class NickViewModelUpdateUserInfo(
	private val viewModel: NickViewModel
) : () -> Disposable by {
	viewModel.repository.getUserInfo()
			.ignoreElement()
			.onErrorComplete()
			.subscribe()
}
