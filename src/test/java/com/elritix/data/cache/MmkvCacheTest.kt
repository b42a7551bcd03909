package com.elritix.data.cache

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Building a cache sets the store up; what one cache wrote, the next one built reads back. */
@RunWith(RobolectricTestRunner::class)
class MmkvCacheTest {
    @Test
    fun valuesWrittenAfterBuildingOneCacheAreReadByTheNext() {
        val context = RuntimeEnvironment.getApplication()
        MmkvCache(context)
        MMKV.mmkvWithID("book:5:chapter").encode("12", "{\"id\":12}")
        MMKV.defaultMMKV().encode("ads_config_update_time:7", 1700L)

        MmkvCache(context)
        assertEquals("{\"id\":12}", MMKV.mmkvWithID("book:5:chapter").decodeString("12"))
        assertEquals(1700L, MMKV.defaultMMKV().decodeLong("ads_config_update_time:7"))
        // Each book's store is its own: another book and the default store don't see the chapter.
        assertNull(MMKV.mmkvWithID("book:6:chapter").decodeString("12"))
        assertEquals("", MMKV.defaultMMKV().decodeString("12", ""))
    }
}
