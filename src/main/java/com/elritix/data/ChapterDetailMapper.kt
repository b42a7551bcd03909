/*
 * Passes a chapter detail network model to ModelMappersKt.mapChapterDetail and returns its result.
 */
package com.elritix.data

import app.util.ModelMappersKt
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.domain.model.ChapterDetail

object ChapterDetailMapper : (ChapterDetailModel) -> ChapterDetail {
    override fun invoke(it: ChapterDetailModel) = ModelMappersKt.mapChapterDetail(it)
}
