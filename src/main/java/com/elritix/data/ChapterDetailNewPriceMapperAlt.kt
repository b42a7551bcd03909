/*
 * Maps the nested chapter through mapChapterDetail, then replaces its price with the response's
 * realUnlockPrice.
 */
package com.elritix.data

import app.util.ModelMappersKt
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.domain.model.ChapterDetail

object ChapterDetailNewPriceMapperAlt : (ChapterDetailNewModel) -> ChapterDetail {
    override fun invoke(it: ChapterDetailNewModel): ChapterDetail =
        ModelMappersKt.mapChapterDetail(it.chapter).apply {
            // This overrides whatever price the shared mapper set.
            price = it.realUnlockPrice
        }
}
