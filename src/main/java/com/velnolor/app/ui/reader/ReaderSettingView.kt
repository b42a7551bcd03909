/*
 * A settings panel for the reader. It inflates a tabbed ViewPager with two pages: one for chapter
 * navigation, progress and reading actions, and one for brightness, page animation, line spacing,
 * theme, font size and font style. The init block finds every child view and stores it in a field.
 * onFinishInflate, which must run after init so those fields are set, attaches listener objects
 * that get this view plus an integer code telling which control fired. The reader pushes its
 * current state back into the controls through the public setters. The previous and next chapter
 * buttons skip the listener classes and call the fragment's view model themselves.
 */
package com.velnolor.app.ui.reader

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.framework.common.ui.reader_group.ReaderEventListener
import app.util.UiUtils
import com.jakewharton.rxbinding3.view.clicks
import com.velnolor.app.R
import com.velnolor.app.widgets.SegmentSeekBar
import indicator.IndicatorPageChangeListener
import java.util.concurrent.TimeUnit
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.book.db.ScreenUtils
import elritix.io.component.widget.RadioGroupLayout

/**
 * The AttributeSet is non-null and the default style attribute is fixed at 0.
 */
class ReaderSettingView constructor(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet, 0) {
    @JvmField
    var enabled = true

    /**
     * Titles are in the same order as pages: index 0 names the first page and index 1 the display
     * page.
     */
    @JvmField
    val tabTitles = arrayOf(
            context.getString(R.string.reader_setting_tab_current), context.getString(R.string.reader_setting_tab_display)
    )
    /**
     * A list index here is the animation value passed to setAnimation, so inserting or reordering
     * ids changes which saved value selects which button.
     */
    private val animationIds = listOf(R.id.reader_setting_animation_flip,
            R.id.reader_setting_animation_shift, R.id.reader_setting_animation_vertical,
            R.id.reader_setting_animation_fade)
    /**
     * Both the button ids and the theme keys are distinct, so setTheme finds at most one id for a
     * key. setFontProgress matches on the same key strings, so a renamed key must be changed in
     * both places.
     */
    val themeIdsByKey = mapOf(
            R.id.reader_setting_theme_1 to "theme.1",
            R.id.reader_setting_theme_2 to "theme.2",
            R.id.reader_setting_theme_3 to "theme.3",
            R.id.reader_setting_theme_4 to "theme.4",
            R.id.reader_setting_theme_5 to "theme.5",
            R.id.reader_setting_theme_6 to "night_theme")
    /**
     * Sizes are in dp. setTextSize converts each one before comparing it with the size it is
     * given, and the font seek bar's progress is the 1-based position in this array.
     */
    val fontSizes = arrayOf(14, 16, 18, 20, 22, 24, 26)
    /**
     * The order matches setTextFont: index 0 system, 1 Lato, 2 Libre, and DEFAULT_INDEX picks the
     * system font.
     */
    private val fontIds = listOf(
            R.id.reader_setting_font_system, R.id.reader_setting_font_lato,
            R.id.reader_setting_font_libre)

    /**
     * Public so Java code can read it. setSettingChangeListener stores the same value.
     */
    @JvmField
    var settingChangeListener: ReaderActivityCallback? = null
    /**
     * The chapter buttons cast this to ReaderEventListener. While it is null, their clicks do
     * nothing.
     */
    @JvmField
    var menuEventListener: ReaderFragmentCallback? = null

    // page
    @JvmField
    val pages: Array<View>
    @JvmField
    val brightnessBar: SeekBar
    @JvmField
    val brightnessSystem: TextView
    private val animationGroup: RadioGroupLayout
    private val themeGroup: RadioGroupLayout

    private val line1: View
    private val line2: View
    private val line3: View
    private val lineDefault: TextView

    @JvmField
    val fontSeekBar: SegmentSeekBar
    private val fontBig: ImageView
    private val fontSmall: ImageView
    private val fontStyleGroup: RadioGroup

    private val brightnessLabel: TextView
    private val themeLabel: TextView
    private val fontLabel: TextView
    private val fontStyleLabel: TextView
    private val lineLabel: TextView
    private val animationLabel: TextView

    private val fontSystem: TextView
    private val fontLato: TextView
    private val fontLibre: TextView

    private val previous: View
    private val next: View
    @JvmField
    val progressBar: SeekBar
    @JvmField
    val progressText: TextView

    /** The row of the chapter progress bar (previous, bar, next), which the reader hides or shows. */
    val progressLayout: View
        get() = progressBar.parent as View
    private val catalog: View
    private val mode: View
    private val modeIcon: ImageView
    private val modeText: TextView
    private val details: View
    @JvmField
    val autoUnlock: SwitchCompat
    @JvmField
    val showParagraphCommentsSwitch: SwitchCompat
    private val sendComments: View
    private val chapterComment: View
    private val catalogText: TextView
    private val detailsText: TextView
    private val autoUnlockText: TextView
    private val sendCommentsText: TextView
    private val paragraphCommentsText: TextView

    /**
     * Because this view is passed as the root, the layout is attached to this FrameLayout and root
     * is this view, so the findViewById calls search the tab strip and pager.
     */
    init {
        val root = inflate(context, R.layout.reader_setting_layout, this)

        val tabs = root.findViewById<MagicIndicator>(R.id.reader_setting_tabs)
        val pageContainer = root.findViewById<ViewPager>(R.id.reader_setting_pager)
        // Each page is inflated with the pager only as the source of layout params, not attached
        // to it, so the pager adapter can add it later.
        pages = arrayOf(
                LayoutInflater.from(context).inflate(R.layout.reader_setting_current, pageContainer, false),
                LayoutInflater.from(context).inflate(R.layout.reader_setting_display, pageContainer, false))

        val navigator = CommonNavigator(getContext())
        // Adjust mode spreads the tab titles evenly across the indicator's width instead of
        // letting them scroll.
        navigator.setAdjustMode(true)
        navigator.adapter = TitleNavigatorAdapter(this, pageContainer)
        tabs.navigator = navigator
        // Keeps the tab indicator in step with swipes on the pager.
        pageContainer.addOnPageChangeListener(IndicatorPageChangeListener(tabs, 1))

        // The adapter is set after the pages exist and the indicator listener is attached.
        pageContainer.adapter = ReaderPagerAdapter(this)

        // current layout
        val playLayout = pages[0]
        previous = playLayout.findViewById(R.id.reader_setting_previous)
        next = playLayout.findViewById(R.id.reader_setting_next)
        progressBar = playLayout.findViewById(R.id.reader_setting_progress)
        progressText = playLayout.findViewById(R.id.reader_setting_progress_text)
        catalog = playLayout.findViewById(R.id.reader_setting_catalog)
        catalogText = playLayout.findViewById(R.id.reader_setting_catalog_text)
        mode = playLayout.findViewById(R.id.reader_setting_mode)
        modeIcon = playLayout.findViewById(R.id.reader_setting_mode_icon)
        modeText = playLayout.findViewById(R.id.reader_setting_mode_text)

        details = playLayout.findViewById(R.id.reader_setting_details)
        detailsText = playLayout.findViewById(R.id.reader_setting_details_text)
        autoUnlock = playLayout.findViewById(R.id.reader_setting_auto_unlock)
        autoUnlockText = playLayout.findViewById(R.id.reader_setting_auto_unlock_text)
        showParagraphCommentsSwitch = playLayout.findViewById(R.id.reader_setting_show_paragraph_comments_switch)
        paragraphCommentsText = playLayout.findViewById(R.id.reader_setting_paragraph_comments_text)

        sendComments = playLayout.findViewById(R.id.reader_setting_send_comments)
        sendCommentsText = playLayout.findViewById(R.id.reader_setting_send_comments_text)
        chapterComment = playLayout.findViewById(R.id.btn_chapter_comment)

        // display layout
        val displayLayout = pages[1]
        brightnessBar = displayLayout.findViewById(R.id.reader_setting_brightness_progress)
        brightnessLabel = displayLayout.findViewById(R.id.reader_setting_brightness_label)
        brightnessSystem = displayLayout.findViewById(R.id.reader_setting_brightness_system)
        animationGroup = displayLayout.findViewById(R.id.reader_setting_animation)
        animationLabel = displayLayout.findViewById(R.id.reader_setting_animation_label)
        lineDefault = displayLayout.findViewById(R.id.reader_setting_line_default)

        // These three line-spacing buttons and lineDefault get click codes 6 to 9 in
        // onFinishInflate.
        line1 = displayLayout.findViewById(R.id.reader_setting_line_1)
        line2 = displayLayout.findViewById(R.id.reader_setting_line_2)
        line3 = displayLayout.findViewById(R.id.reader_setting_line_3)
        // Long labels get a smaller text size so they fit the button
        lineDefault.textSize = if (lineDefault.text.length > 8) 9.0f else 14.0f

        lineLabel = displayLayout.findViewById(R.id.reader_setting_line_label)
        themeGroup = displayLayout.findViewById(R.id.reader_setting_theme)
        themeLabel = displayLayout.findViewById(R.id.reader_setting_theme_label)

        fontSeekBar = displayLayout.findViewById(R.id.reader_setting_font_progress)
        fontBig = displayLayout.findViewById(R.id.reader_setting_font_big)
        fontSmall = displayLayout.findViewById(R.id.reader_setting_font_small)
        fontLabel = displayLayout.findViewById(R.id.reader_setting_font_label)

        fontStyleLabel = displayLayout.findViewById(R.id.reader_setting_font_style)
        fontStyleGroup = displayLayout.findViewById(R.id.reader_setting_font_style_layout)
        fontSystem = displayLayout.findViewById(R.id.reader_setting_font_system)
        fontLato = displayLayout.findViewById(R.id.reader_setting_font_lato)
        fontLibre = displayLayout.findViewById(R.id.reader_setting_font_libre)
    }

    // What the Java theme/animation group listener (RadioGroupLayout) reads as fields. They are
    // declared after init, so the views they name are already found.
    /** Maps view id to theme key (themeIdsByKey). */
    @JvmField
    val themeIds: Map<Int, String> = themeIdsByKey
    /** The animation button ids, in setAnimation's order. */
    @JvmField
    val flipAnimationIds: List<Int> = animationIds
    /**
     * This and the fields below point at the same view objects as their private counterparts, so
     * changing one of these views changes the private field's view too.
     */
    @JvmField
    val fontSmallIcon: ImageView = fontSmall
    @JvmField
    val fontBigIcon: ImageView = fontBig
    // The display page's labels, buttons and bars, in layout order: selected while the night
    // theme is on.
    @JvmField
    val themedBrightnessLabel: View = brightnessLabel
    @JvmField
    val themedBrightnessBar: View = brightnessBar
    @JvmField
    val themedBrightnessSystem: View = brightnessSystem
    @JvmField
    val themedFontLabel: View = fontLabel
    @JvmField
    val themedFontStyleLabel: View = fontStyleLabel
    @JvmField
    val themedFontSystem: View = fontSystem
    @JvmField
    val themedFontLato: View = fontLato
    @JvmField
    val themedFontLibre: View = fontLibre
    @JvmField
    val themedLineLabel: View = lineLabel
    @JvmField
    val themedLine1: View = line1
    @JvmField
    val themedLine2: View = line2
    @JvmField
    val themedLine3: View = line3
    @JvmField
    val themedLineDefault: View = lineDefault
    @JvmField
    val themedThemeLabel: View = themeLabel
    @JvmField
    val themedAnimationLabel: View = animationLabel

    /**
     * Sets the font seek bar's three colours from the theme key. The night theme uses light
     * resource colours on a dark one. The five day themes share the two resource colours and
     * differ only in the third, parsed colour. An unknown key matches no branch, so the bar keeps
     * its earlier colours. All five colours are parsed on every call, whichever branch runs.
     */
    private fun setFontProgress(theme: String) {
        val color1 = ColorDrawable(Color.parseColor("#F1E8D7"))
        val color2 = ColorDrawable(Color.parseColor("#F3D89C"))
        val color3 = ColorDrawable(Color.parseColor("#F0D0DE"))
        val color4 = ColorDrawable(Color.parseColor("#FFFFFF"))
        val color5 = ColorDrawable(Color.parseColor("#B3D4B4"))
        when (theme) {
            "night_theme" ->fontSeekBar.setCusColor(
                    ContextCompat.getColor(context, R.color.color_99fff),
                    ContextCompat.getColor(context, R.color.color_1afff),
                    ContextCompat.getColor(context, R.color.color_1C1C1C))
            "theme.1" ->fontSeekBar.setCusColor(
                    ContextCompat.getColor(context, R.color.color_8022162e),
                    ContextCompat.getColor(context, R.color.color_1a22162e), color1.color)
            "theme.2" ->fontSeekBar.setCusColor(
                    ContextCompat.getColor(context, R.color.color_8022162e),
                    ContextCompat.getColor(context, R.color.color_1a22162e), color2.color)
            "theme.3" ->fontSeekBar.setCusColor(
                    ContextCompat.getColor(context, R.color.color_8022162e),
                    ContextCompat.getColor(context, R.color.color_1a22162e), color3.color)
            "theme.4" ->fontSeekBar.setCusColor(
                    ContextCompat.getColor(context, R.color.color_8022162e),
                    ContextCompat.getColor(context, R.color.color_1a22162e), color4.color)
            "theme.5" ->fontSeekBar.setCusColor(
                    ContextCompat.getColor(context, R.color.color_8022162e),
                    ContextCompat.getColor(context, R.color.color_1a22162e), color5.color)
        }
    }

    /**
     * Each listener class tells its controls apart by the integer code. ReaderSettingClickListener
     * uses 0 to 13, with each code used exactly once below. ReaderSeekBarListener uses 0 for the
     * chapter progress bar and 1 for brightness. ReaderSettingBinder uses 0 for themes and 1 for
     * animations. A new control needs a code that its listener class does not already use.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        brightnessSystem.setOnClickListener(ReaderSettingClickListener(this, 0))
        brightnessBar.setOnSeekBarChangeListener(ReaderSeekBarListener(this, 1))
        fontSeekBar.setOnSeekListener(ReaderSettingHolder(this))
        themeGroup.setOnCheckedChangeListener(ReaderSettingBinder(this, 0))
        animationGroup.setOnCheckedChangeListener(ReaderSettingBinder(this, 1))
        fontStyleGroup.setOnCheckedChangeListener(ReaderFontChangeListener(this))

        line1.setOnClickListener(ReaderSettingClickListener(this, 6))
        line2.setOnClickListener(ReaderSettingClickListener(this, 7))
        line3.setOnClickListener(ReaderSettingClickListener(this, 8))
        lineDefault.setOnClickListener(ReaderSettingClickListener(this, 9))

        catalog.setOnClickListener(ReaderSettingClickListener(this, 10))
        mode.setOnClickListener(ReaderSettingClickListener(this, 11))
        details.setOnClickListener(ReaderSettingClickListener(this, 12))
        autoUnlock.setOnClickListener(ReaderSettingClickListener(this, 13))
        // The switch reports through a click listener rather than a checked-change listener, so
        // setShowParagraphComments changes it without firing code 1.
        showParagraphCommentsSwitch.setOnClickListener(ReaderSettingClickListener(this, 1))

        chapterComment.setOnClickListener(ReaderSettingClickListener(this, 3))
        sendComments.setOnClickListener(ReaderSettingClickListener(this, 2))
        // Chapter navigation clicks are throttled to ignore rapid repeats
        next.clicks().throttleFirst(200L, TimeUnit.MILLISECONDS).doOnNext {
            // With no listener set, the click is dropped. A listener that is not a
            // ReaderEventListener makes the cast throw.
            menuEventListener?.run {
                val fragment = (this as ReaderEventListener).fragment
                // While the page info overlay is showing, chapter navigation is ignored.
                if (fragment.pageInfoVisible) {
                    return@run
                }
                // A null next id means the current chapter is the last one, so the user gets the
                // end-of-book toast and no request is made.
                val chapterId = fragment.readerViewModel.getCurrentChapter().next
                if (chapterId == null) {
                    UiUtils.showToast(fragment.requireContext(), fragment.getString(R.string.message_reach_ending))
                    return@run
                }
                // The chapter id is stored before loading, and the load reads it back from
                // requestedChapterId.
                fragment.requestedChapterId = chapterId
                // The third argument is false for both chapter buttons, and the id passed is the
                // one just stored.
                fragment.readerViewModel.requestChapter(0L, fragment.requestedChapterId, false)
            }
        }.subscribe()
        // Same as the next button, but it uses the previous chapter id and shows the start-of-book
        // toast when there is none.
        previous.clicks().throttleFirst(200L, TimeUnit.MILLISECONDS).doOnNext {
            menuEventListener?.run {
                val fragment = (this as ReaderEventListener).fragment
                if (fragment.pageInfoVisible) {
                    return@run
                }
                val chapterId = fragment.readerViewModel.getCurrentChapter().prev
                if (chapterId == null) {
                    UiUtils.showToast(fragment.requireContext(), fragment.getString(R.string.message_reach_starting))
                    return@run
                }
                fragment.requestedChapterId = chapterId
                fragment.readerViewModel.requestChapter(0L, fragment.requestedChapterId, false)
            }
        }.subscribe()

        // Code 0 tells ReaderSeekBarListener this is chapter progress, not brightness (code 1).
        progressBar.setOnSeekBarChangeListener(ReaderSeekBarListener(this, 0))

        // Codes 4 and 5 step the font size up and down, separately from dragging fontSeekBar.
        fontBig.setOnClickListener(ReaderSettingClickListener(this, 4))
        fontSmall.setOnClickListener(ReaderSettingClickListener(this, 5))
    }

    /**
     * Setting isChecked from code does not run the click listener, so loading the saved state does
     * not send code 13 back.
     */
    fun setAutoUnlock(enabled: Boolean) {
        autoUnlock.isChecked = enabled
    }

    fun setShowParagraphComments(show: Boolean) {
        showParagraphCommentsSwitch.isChecked = show
    }

    /**
     * The button shows the mode the user can switch to: the night icon and text while day mode is
     * on, and the day ones while night is on.
     */
    fun setNightTheme(nightTheme: Boolean) {
        if (!nightTheme) {
            modeIcon.setImageResource(R.drawable.ic_reader_mode_night)
            modeText.text = context.getString(R.string.reader_setting_night)
        } else {
            modeIcon.setImageResource(R.drawable.ic_reader_mode_day)
            modeText.text = context.getString(R.string.reader_setting_day)
        }
    }

    /**
     * The argument only decides the icon and whether the bar can be dragged. Max and progress are
     * reset to 255 and 30 on every call, so setBrightness(false) leaves an enabled bar at 30 of
     * 255.
     */
    fun setBrightness(system: Boolean) {
        val selected = if (system) R.drawable.ic_reader_brightness_selected else R.drawable.ic_reader_brightness_normal
        brightnessSystem.setCompoundDrawablesWithIntrinsicBounds(selected, 0, 0, 0)
        brightnessBar.isEnabled = !system
        brightnessBar.max = 255
        brightnessBar.progress = 30
    }

    /**
     * Scans every entry for the key. An unknown key leads to no setChecked call.
     */
    fun setTheme(theme: String) {
        themeIdsByKey.entries.forEach {
            if (it.value == theme) {
                themeGroup.setChecked(it.key)
            }
        }
    }

    /**
     * Picks the first dp size that converts to at least fontSize. If the conversions gave 28, 32,
     * 36, 40 and so on, a fontSize of 36 matches index 2 and sets progress 3, while 37 matches
     * index 3 and sets progress 4. A size above every converted value gives -1, which sets
     * progress 1, the same as the smallest size.
     */
    fun setTextSize(fontSize: Int) {
        val position = fontSizes.indexOfFirst { ScreenUtils.dpToPxInt(it) >= fontSize }
        if (position == -1) {
            fontSeekBar.progress = 1
        } else {
            fontSeekBar.progress = position + 1
        }
    }

    /**
     * Any other enum value falls back to the system font, the same as SYSTEM.
     */
    fun setTextFont(textType: TextFontType) = when (textType) {
        TextFontType.SYSTEM -> fontStyleGroup.check(fontIds[DEFAULT_INDEX])
        TextFontType.LATO -> fontStyleGroup.check(fontIds[1])
        TextFontType.LIBRE -> fontStyleGroup.check(fontIds[2])
        else -> fontStyleGroup.check(fontIds[DEFAULT_INDEX])
    }

    fun setAnimation(animation: Int) {
        // Values inside the list's range pick their own button, so 2 selects the vertical one.
        // Negative or too-large values such as -1 or 7 fall back to DEFAULT_INDEX, the flip
        // button.
        val id = animationIds[if (animation < animationIds.size && animation >= 0) animation else DEFAULT_INDEX]
        animationGroup.setChecked(id)
    }

    /**
     * Does the same as assigning the public menuEventListener field.
     */
    fun setMenuEventListener(listener: ReaderFragmentCallback) {
        menuEventListener = listener
    }

    /**
     * Does the same as assigning the public settingChangeListener field.
     */
    fun setSettingChangeListener(listener: ReaderActivityCallback) {
        settingChangeListener = listener
    }

    /**
     * These members are static so that the Java listener classes can call applyTheme and read the
     * constants without an instance.
     */
    companion object {
        /** Colours the font seek bar for the chosen theme key (the Java group listener's call). */
        @JvmStatic
        fun applyTheme(view: ReaderSettingView, theme: String) = view.setFontProgress(theme)

        // Read by the Java listeners (a class-init read there); always 0.
        const val ZERO_INDEX = 0
        /**
         * The fallback index into fontIds and animationIds, meaning the first entry: the system
         * font or the flip animation.
         */
        const val DEFAULT_INDEX = 0
    }
}
