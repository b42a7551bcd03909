package app.pages

import com.welvano.app.model.PageItem
import layout.PageLayout

/**
 * The page of a chapter that needs a premium unlock (code 5002): the chapter's name and its
 * preview text on one page, laid out as the error page lays out its message.
 */
class ChapterPremiumInfo(
    val currentChapterId: Int,
    val preChapter: Int?,
    val nextChapter: Int?,
    val bookName: String,
    val desc: String,
    val lastChapterIndex: Int
) : PageProvider() {
    private val page = ErrorPageProvider(currentChapterId, preChapter, nextChapter, bookName, desc, lastChapterIndex)

    override fun getChapterId(): Int = currentChapterId

    override fun getPrevChapterId(): Int? = preChapter

    override fun getNextChapterId(): Int? = nextChapter

    override fun layoutPages(layout: PageLayout) = page.layoutPages(layout)

    override fun prepareContent(layout: PageLayout, preload: Boolean) = page.prepareContent(layout, preload)

    override fun getCurrentPage(): PageItem? = page.currentPage

    override fun getNextPage(index: Int): PageItem? = page.getNextPage(index)

    override fun getPreviousPage(index: Int): PageItem? = page.getPreviousPage(index)

    override fun getPage(index: Int): PageItem? = page.getPage(index)
}
