package com.velnolor.app.ui.download

import io.reactivex.Single as PrizeResult

/**
 * The Int is ignored, and the current viewModel.downloadList is returned each time.
 */
internal class BalanceActionMapper(private val viewModel: DownloadViewModel) : (Int) -> PrizeResult<*> {
    override fun invoke(it: Int): PrizeResult<*> {
        return viewModel.downloadList
    }
}
