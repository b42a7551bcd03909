package com.elritix.data

import util.mapChapterDetail
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.domain.model.ChapterDetail

object ChapterDetailNewPriceMapperAlt : (ChapterDetailNewModel) -> ChapterDetail {
    override fun invoke(it: ChapterDetailNewModel): ChapterDetail =
        it.chapter.mapChapterDetail().apply {
            // Set after mapping so realUnlockPrice wins over any chapter-derived price.
            price = it.realUnlockPrice
        }
}
