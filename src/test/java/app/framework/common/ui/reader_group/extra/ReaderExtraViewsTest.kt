/*
 * Checks the bucketed counts from ReaderExtraViews.formatCount and which bulk-unlock option
 * ChapterSelectionMatcher picks from a ChapterDownloadList.
 */
package app.framework.common.ui.reader_group.extra

import app.model.BulkUnlockItem
import app.model.ChapterDownloadList
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reader's extra pages: review count buckets and the default bulk unlock option. */
@RunWith(RobolectricTestRunner::class)
class ReaderExtraViewsTest {
    private fun option(chapters: Int) =
        BulkUnlockItem(chapters, "", "", chapters, 1f, "", 0, 100, 90, "", 7)

    @Test
    fun formatsCountsByBucketFlooringToOneDecimal() {
        // The default locale is pinned to US so that the expected decimal points do not depend on
        // the host.
        Locale.setDefault(Locale.US)
        assertEquals("< 50", ReaderExtraViews.formatCount(49))
        assertEquals("50", ReaderExtraViews.formatCount(50))
        // 1999 is 1.999K, floored to 1.9K rather than rounded to 2.0K.
        assertEquals("1.9K", ReaderExtraViews.formatCount(1999))
        assertEquals("1K", ReaderExtraViews.formatCount(1000))
        // Int.MAX_VALUE, 2147483647, is about 2.147B and floors to 2.1B.
        assertEquals("2.1B", ReaderExtraViews.formatCount(Int.MAX_VALUE))
    }

    @Test
    fun defaultOptionIsTheOneWithTheDefaultSelectedChapterCount() {
        // The list is built with 10 as its default, which matches option(10) at index 1. Once
        // defaultSelected is 3, no option matches and the index is -1.
        val list = ChapterDownloadList(listOf(option(1), option(10), option(50)), 0, 0, 10)
        assertEquals(1, list.items.indexOfFirst(ChapterSelectionMatcher(list)))
        list.defaultSelected = 3
        assertEquals(-1, list.items.indexOfFirst(ChapterSelectionMatcher(list)))
    }
}
