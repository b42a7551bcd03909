package com.velnolor.app.ui.download

import app.model.ChapterDownloadList
import io.reactivex.Completable

/**
 * The input list is ignored; the user is reloaded through userRepository.getUserInfo() on every
 * call.
 */
internal class DiscoverChannelMapper(private val viewModel: DownloadViewModel) : (ChapterDownloadList) -> Completable {
    override fun invoke(it: ChapterDownloadList): Completable {
        return viewModel.userRepository.userInfo.ignoreElement()
    }
}
