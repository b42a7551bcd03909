package app.pages

import com.welvano.app.model.PageItem
import com.welvano.app.model.`PageItem$PageStyle` as PageStyle
import layout.PageLayout

/**
 * The page of a chapter that needs a login (code 5002): the chapter's name and its preview text on
 * one login page, laid out as the error page lays out its message.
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

    override fun getCurrentPage(): PageItem? = login(page.currentPage)

    override fun getNextPage(index: Int): PageItem? = page.getNextPage(index)

    override fun getPreviousPage(index: Int): PageItem? = page.getPreviousPage(index)

    override fun getPage(index: Int): PageItem? = login(page.getPage(index))

    /** The error page's text as the login page (ReaderExtraViews.bindLoginView) that a 5002 asks for. */
    private fun login(item: PageItem) = PageItem(PageStyle.LOGIN, item.chapterId, item.page, 0, 1, item.name, item.content, item.paragraphLines, item.pageNumber)
        .also { it.displayPage = it.page; it.readerData = this }
}
