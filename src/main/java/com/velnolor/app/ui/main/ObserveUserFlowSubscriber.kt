/*
 * Only a changed userId is stored and restarts book-update-count observation; repeated emissions
 * for the same user do nothing.
 */
package com.velnolor.app.ui.main

import app.model.UserInfo

class ObserveUserFlowSubscriber(
 private val viewModel: MainViewModel
) : (UserInfo) -> Unit
{
    override fun invoke(userInfo: UserInfo) {
        if (userInfo.userId != viewModel.userId) {
            viewModel.userId = userInfo.userId
            viewModel.observeBookUpdateCount()
        }
    }
}
