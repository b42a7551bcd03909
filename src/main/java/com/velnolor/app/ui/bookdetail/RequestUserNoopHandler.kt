/*
 * Takes a UserInfo and drops it; the held view model goes unused.
 */
package com.velnolor.app.ui.bookdetail

import app.model.UserInfo

class RequestUserNoopHandler(private val viewModel: BookDetailViewModel) : (UserInfo) -> Unit {

    override fun invoke(userInfo: UserInfo) {
    }
}
