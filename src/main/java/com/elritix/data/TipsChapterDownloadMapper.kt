/*
 * Copies discount, discountRelief and wholeSubscribe from the network model into
 * TipsChapterDownload, in that order and unchanged.
 */
package com.elritix.data

import app.model.TipsChapterDownload
import com.elritix.data.network.model.TipsChapterDownloadModel

object TipsChapterDownloadMapper :
    (TipsChapterDownloadModel) -> TipsChapterDownload {

    override fun invoke(it: TipsChapterDownloadModel): TipsChapterDownload {
       return TipsChapterDownload(
            it.discount,
            it.discountRelief,
            it.wholeSubscribe
        )
    }


}
