package com.welvano.app.view

/**
 * The reader view's callback: told when a page turn crosses into the next (1) or the previous (-1)
 * chapter.
 */
interface ChapterSwitchListener {
    fun onChapterSwitched(direction: Int)
}
