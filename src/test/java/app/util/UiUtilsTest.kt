package app.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The email check that gates email login, bind-email and change-email (send-code button). */
@RunWith(RobolectricTestRunner::class)
class UiUtilsTest {
    @Test
    fun acceptsOnlyWholeAddresses() {
        assertTrue(UiUtils.isEmail("reader.one@mail.example.com"))
        assertFalse(UiUtils.isEmail("reader.one@"))
        assertFalse(UiUtils.isEmail("reader one@mail.com"))
        assertFalse(UiUtils.isEmail(""))
        assertFalse(UiUtils.isEmail(null))
    }
}
