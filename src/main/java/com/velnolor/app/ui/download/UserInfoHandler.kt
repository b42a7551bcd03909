/*
 * Forwards each loaded UserInfo to the view model's chapterIdsSubject unchanged.
 */
package com.velnolor.app.ui.download

import app.model.UserInfo

internal class UserInfoHandler(private val viewModel: DownloadViewModel) : (UserInfo) -> Unit {
    override fun invoke(userInfo: UserInfo) {
        viewModel.chapterIdsSubject.onNext(userInfo)
    }
}
