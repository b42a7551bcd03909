/*
 * Checks that the cache-size label keeps only the largest unit with a whole count above zero and
 * drops the remainder instead of rounding.
 */
package com.velnolor.app.ui.settings

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings screen's image-cache size label (J26, clear image cache). */
@RunWith(RobolectricTestRunner::class)
class ImageCacheSizeFormatterTest {
    @Test
    fun showsOnlyTheLargestNonzeroUnitTruncated() {
        // 1.5 GiB gives 1GB, and 5 MiB plus 1023 bytes gives 5MB. 1023 bytes is under one KB and
        // still reads 0KB, not a byte count.
        assertEquals("1GB", ImageCacheSizeFormatter(1024L * 1024 * 1024 * 3 / 2))
        assertEquals("5MB", ImageCacheSizeFormatter(5L * 1024 * 1024 + 1023))
        assertEquals("2KB", ImageCacheSizeFormatter(2048L))
        assertEquals("0KB", ImageCacheSizeFormatter(1023L))
    }
}
