/*
 * Sends bookmark positions to the page view only when its current chapter item is a content page
 * provider. Otherwise the positions are dropped.
 */
package app.framework.common.ui.reader_group

import app.pages.ContentPageProvider

internal class EnsureSubscribeBookmarkPositionsLambda(
    private val fragment: WelvaNoFragment
) : (List<Int>) -> Unit {
    override fun invoke(items: List<Int>) {
        if ((fragment.binding.readerPageView.mCurrentChapterItem is ContentPageProvider)) {
            fragment.binding.readerPageView.updateBookmarkPositions(items)
        }
    }
}
