package com.velnolor.app.ui.download

import app.model.ChapterDownloadList
import reactive.DiscoverChannelPage

/**
 * The input list is ignored; the user is reloaded through userRepository.getUserInfo() on every
 * call.
 */
internal class DiscoverChannelMapper(private val viewModel: DownloadViewModel) : (ChapterDownloadList) -> DiscoverChannelPage {
    override fun invoke(it: ChapterDownloadList): DiscoverChannelPage {
        return viewModel.userRepository.userInfo.ignoreElement()
    }
}
