package app.pages

import group.deny.ad.core.database.LayoutCache
import group.deny.reader.config.OptionConfig
import layout.PageLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import reader.text.TextPage
import reader.theme.ThemeFactory

/** The reader's pagination: a chapter's text laid out into pages for one page size and text size. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ContentPageProviderTest {
    private val paragraphs = (1..12).map { p -> (1..40).joinToString(" ") { "word$p-$it" } }
    private val text = paragraphs.joinToString("\n\u3000\u3000", prefix = "\u3000\u3000")

    private fun layout(fontSize: Int): PageLayout {
        val config = OptionConfig(ThemeFactory.INSTANCE.createTheme("default.light"))
        config.primaryFontSize = fontSize
        config.marginStart = 10
        config.marginEnd = 10
        config.paragraphSpaceExtra = 8
        return PageLayout(LayoutCache(), config).apply { width = 480; height = 800F }
    }

    private fun laidOut(layout: PageLayout) = ContentPageProvider(5, "Chapter 5", text, 4, 6, listOf<Int?>(), 7, 0F).apply {
        prepareContent(layout, false)
        layoutPages(layout)
    }

    @Test
    fun pagesHoldEveryLineInOrderWithinThePageHeight() {
        val layout = layout(18)
        val provider = laidOut(layout)
        val pages = provider.pages.map { it as TextPage }
        assertTrue("a long chapter needs several pages", pages.size > 2)

        val lines = pages.flatMap { page -> page.lines }
        // Every paragraph is there, trimmed of its full-width indent, its lines in text order.
        assertEquals(paragraphs.size, lines.count { it.startOfParagraph })
        assertEquals(paragraphs.size, lines.count { it.endOfParagraph })
        assertEquals(paragraphs, lines.groupBy { it.indexOfParagraph }.values.map { ls -> ls.joinToString("") { l -> l.words.joinToString("") { it.text } } })
        assertEquals(lines.map { it.offsetInText }.sorted(), lines.map { it.offsetInText })
        assertEquals(text.indexOf("word1-1"), lines.first().offsetInText)

        val lineHeight = layout.measurer.lineHeight(layout.measurer.paint) + layout.lineSpace
        pages.forEachIndexed { index, page ->
            assertEquals(index, page.index)
            assertEquals(page.lines.first().offsetInText, page.offsetInText)
            // A page takes no more lines than its height holds; only the last page may end short.
            assertTrue(page.lines.size * lineHeight <= layout.pageHeight)
            page.lines.forEach { assertTrue(it.width <= layout.pageWidth) }
            if (index < pages.size - 1) assertTrue(page.remainingSpace < lineHeight)
        }

        // A larger text size gives more pages for the same chapter.
        assertTrue(laidOut(layout(28)).pages.size > pages.size)
    }

    @Test
    fun turningPagesStopsAtTheChapterEndsAndSeekingFindsThePageOfAnOffset() {
        val provider = laidOut(layout(18))
        val last = provider.pages.size - 1
        assertNull(provider.getPreviousPage(0))
        assertEquals(1, provider.getNextPage(0)!!.pageIndex)
        assertEquals(last - 1, provider.getPreviousPage(last)!!.pageIndex)
        assertNull(provider.getNextPage(last))
        assertEquals("${last + 1}/${last + 1}", provider.getPage(last)!!.pageNumber)

        // The end of the text is on the last page; an offset inside page 2 finds page 2.
        provider.prepareContent(layout(18), false)
        provider.seekToOffset(-1)
        assertEquals(last, provider.currentIndex)
        val page2 = provider.pages[2] as TextPage
        provider.seekToOffset((page2.offsetInText + 3).toLong())
        assertEquals(2, provider.currentIndex)

        // A new text size keeps the reading position: the page holding the offset is found again.
        val offset = (provider.pages[last - 1] as TextPage).offsetInText
        provider.setPageIndex(last - 1)
        provider.layoutPages(layout(28))
        val page = provider.pages[provider.currentIndex] as TextPage
        val next = provider.pages.getOrNull(provider.currentIndex + 1) as TextPage?
        assertTrue(page.offsetInText <= offset && (next == null || next.offsetInText > offset))
    }
}
