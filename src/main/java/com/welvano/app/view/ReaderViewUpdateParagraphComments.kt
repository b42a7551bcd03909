/*
 * Matches PageViews showing a CONTENT-style TextPage of the chapter whose id is the pair's first
 * element. The map in the second element plays no part in the match.
 */
package com.welvano.app.view

import android.view.View
import com.welvano.app.model.`PageItem$PageStyle` as PageStyle
import reader.text.TextPage

internal class ReaderViewUpdateParagraphComments(
    private val comments: Pair<Int, Map<String, Int>>
) : (View) -> Boolean {

    override fun invoke(view: View): Boolean = view is PageView
            && view.currentPageItem.pageStyle == PageStyle.CONTENT
            && view.currentPageItem.page is TextPage
            && view.currentPageItem.chapterId == comments.first
}
