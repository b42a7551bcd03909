package group.deny.reader.config

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReaderConfigStorageTest {
    private class KeyTheme(private val key: String) : ReaderTheme {
        override fun getKey() = key
        override fun getBackground(context: Context, transparent: Boolean): Drawable = ColorDrawable(0)
        override fun getTextColor() = 0
        override fun getShadowColor() = 0
        override fun isDark() = key == "night_theme"
    }

    @Test
    fun themeAndTextSizeAreKeptInReaderPreferences() {
        val context = RuntimeEnvironment.getApplication()
        val config = ReaderConfigStorage.createDefault(KeyTheme("theme.1"))
        assertSame(config, ReaderConfigStorage.defaultConfig)

        // The reader switches to the night theme and a larger text size, then saves on pause.
        config.theme = KeyTheme("night_theme")
        config.primaryFontSize = 24
        config.setLanguage(OptionConfig.LANG.zh_CN)
        ReaderConfigStorage.save(context, config)

        val prefs = ReaderConfigStorage.preferences(context)
        assertEquals("night_theme", prefs.getString("theme_id", "default.light"))
        assertEquals(24, prefs.getInt("primary_font_size", -1))
        assertEquals(12, prefs.getInt("secondary_font_size", -1))
        assertEquals("zh-cn", prefs.getString("lang", null))
    }
}
