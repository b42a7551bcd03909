/*
 * Ignores the incoming integer and always returns the view model's downloadList source.
 */
package com.velnolor.app.ui.download

import io.reactivex.SingleSource

internal class BalanceActionMapper(private val viewModel: DownloadViewModel) : (Int) -> SingleSource<*> {
    override fun invoke(it: Int): SingleSource<*> {
        return viewModel.downloadList
    }
}
