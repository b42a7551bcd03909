/*
 * Builds the reader's starting OptionConfig and writes an OptionConfig into the private
 * "reader_options" preferences. createDefault fills in the sizes and keeps the result in
 * defaultConfig. save stores each field under its own key, with the theme stored as its key and
 * the script as its stored form.
 */
package group.deny.reader.config

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the reader options in their own preferences, under the keys the reader reads them back by.
 */
object ReaderConfigStorage {
    /**
     * Null until createDefault runs; each later call replaces it with the config that call built.
     */
    var defaultConfig: OptionConfig? = null

    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences("reader_options", Context.MODE_PRIVATE)

    /**
     * Font sizes are in sp and margins and spacings in dp, as OptionConfig converts them; for
     * example 18 sp becomes 18 times the scaled density in pixels. Theme, restoreTheme and lang
     * keep OptionConfig's own starting values.
     */
    fun createDefault(theme: ReaderTheme): OptionConfig {
        val config = OptionConfig(theme)
        config.primaryFontSize = 18
        config.secondaryFontSize = 12
        config.marginTop = 16
        config.marginStart = 20
        config.marginEnd = 20
        config.marginBottom = 16
        config.lineSpaceExtra = 8
        config.paragraphSpaceExtra = 16
        config.headerMarginTop = 12
        config.headerMarginBottom = 12
        config.marginTopExtra = 0
        config.indent = true
        config.justify = true
        defaultConfig = config
        return config
    }

    /**
     * Editor.apply updates the in-memory preferences at once and writes to disk in the background,
     * so a read straight after save already sees the new values.
     */
    fun save(context: Context, config: OptionConfig) {
        preferences(context).edit()
            .putString("theme_id", config.theme.key)
            .putInt("primary_font_size", config.primaryFontSize)
            .putInt("secondary_font_size", config.secondaryFontSize)
            .putInt("margin_top", config.marginTop)
            .putInt("margin_start", config.marginStart)
            .putInt("margin_end", config.marginEnd)
            .putInt("margin_bottom", config.marginBottom)
            .putInt("line_space_extra", config.lineSpaceExtra)
            .putInt("paragraph_space_extra", config.paragraphSpaceExtra)
            .putInt("header_margin_top", config.headerMarginTop)
            .putInt("header_margin_bottom", config.headerMarginBottom)
            .putInt("margin_top_extra", config.marginTopExtra)
            .putBoolean("indent", config.indent)
            .putBoolean("justify", config.justify)
            .putString("restoreTheme", config.restoreTheme)
            .putString("lang", config.lang.value)
            .apply()
    }
}
