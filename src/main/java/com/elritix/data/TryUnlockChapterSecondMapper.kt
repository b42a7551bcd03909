/*
 * Turns a chapter unlock response into ChapterDetail2 through ModelMappersKt.mapChapterDetailNew,
 * the same call that TryUnlockChapterFirstMapper makes.
 */
package com.elritix.data

import app.model.ChapterDetail2
import app.util.ModelMappersKt
import com.elritix.data.network.model.ChapterDetailNewModel

object TryUnlockChapterSecondMapper :
    (ChapterDetailNewModel) -> ChapterDetail2 {
    override fun invoke(it: ChapterDetailNewModel): ChapterDetail2 = ModelMappersKt.mapChapterDetailNew(it)
}
