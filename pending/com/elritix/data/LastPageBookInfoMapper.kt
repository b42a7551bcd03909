/*
 * Maps a last-page network model to LastPageBookInfo field for field.
 */
package com.elritix.data

import model.LastPageBookInfo
import com.elritix.data.network.model.LastPageBookInfoModel

internal object LastPageBookInfoMapper : (LastPageBookInfoModel) -> LastPageBookInfo {
    /**
     * chapterProgress receives the paragraph index, not a separate progress value.
     */
    override fun invoke(model: LastPageBookInfoModel): LastPageBookInfo = LastPageBookInfo(
        bookId = model.bookId,
        chapterId = model.chapterId,
        chapterNum = model.chapterNum,
        chapterProgress = model.paragraphIndex
    )
}
