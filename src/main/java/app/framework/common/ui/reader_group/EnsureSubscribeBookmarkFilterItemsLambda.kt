/*
 * Keeps only the bookmarks whose chapter id matches the reader's current chapter, in input order.
 * An empty input or no match gives an empty list.
 */
package app.framework.common.ui.reader_group

import app.model.BookmarkItem

internal class EnsureSubscribeBookmarkFilterItemsLambda(
    private val fragment: WelvaNoFragment
) : (List<BookmarkItem>) -> List<BookmarkItem> {
    override fun invoke(items: List<BookmarkItem>): List<BookmarkItem> {
        val targetList: MutableList<BookmarkItem> = ArrayList()
        for (author in items) {
            if (author.chapterId == fragment.readerViewModel.getCurrentChapter().chapterId) {
                targetList.add(author)
            }
        }
        return targetList
    }
}
