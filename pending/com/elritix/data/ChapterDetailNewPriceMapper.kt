package com.elritix.data

import util.mapChapterDetail
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.domain.model.ChapterDetail

object ChapterDetailNewPriceMapper : (ChapterDetailNewModel) -> ChapterDetail {
    override fun invoke(it: ChapterDetailNewModel): ChapterDetail =
        it.chapter.mapChapterDetail().apply {
            // Price comes from realUnlockPrice, replacing whatever mapChapterDetail set from the
            // chapter.
            price = it.realUnlockPrice
        }
}
