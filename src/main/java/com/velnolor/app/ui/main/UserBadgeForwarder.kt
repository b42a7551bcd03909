/*
 * Publishes each fetched user badge onto the view model's channelSubject.
 */
package com.velnolor.app.ui.main

import app.model.UserBadge

class UserBadgeForwarder(
 private val viewModel: MainViewModel
) : (UserBadge) -> Unit
{
    override fun invoke(badge: UserBadge) {
        viewModel.channelSubject.onNext(badge)
    }
}
