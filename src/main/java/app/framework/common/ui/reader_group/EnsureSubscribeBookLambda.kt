package app.framework.common.ui.reader_group

import android.graphics.Color
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.framework.common.ui.reader_group.drawable.BadgeDrawable
import com.bumptech.glide.Glide
import com.velnolor.app.R
import com.elritix.data.SystemRepository
import group.deny.app.analytics.SensorsAnalytics
import group.deny.velnolor.injection.AppInjection
import group.deny.reader.config.OptionConfig
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.util.Locale
import app.model.BookAndExtension

/**
 * Ensures that book information is observed on subscribe. Sets up the UI with book details and settings.
 */
internal class EnsureSubscribeBookLambda(
    private val fragment: WelvaNoFragment
) : (BookAndExtension) -> Unit {
    override fun invoke(targetBookInfo: BookAndExtension) {
        val book = targetBookInfo.book
        val extension = targetBookInfo.extension
        // Types 1 and 2 count as EPUB; the centred and vertical layout flags below use the same
        // test. Not done: the built Book has no type, and the built settings panel no font
        // layout/divider.
        // val isEpub = book.type == 1 || book.type == 2
        // Font options are only shown for books of other types
        // val fontVisibility = if (!isEpub) View.VISIBLE else View.GONE
        // fragment.binding.readerSettingView.fontLayout.visibility = fontVisibility
        // fragment.binding.readerSettingView.fontDivider.visibility = fontVisibility
        val lock = extension.autoSubscribe
        fragment.binding.readerMenu.setAutoUnlock(lock)
        val viewModel = fragment.settingsModel
        // The preference defaults to true, so paragraph comments stay on until it is stored as
        // false.
        val config = (viewModel.value.repository as SystemRepository).localSource.preferences
            .getBoolean("show_paragraph_comments", true)
        fragment.binding.readerMenu.setShowParagraphComments(config)
        fragment.binding.readerToolbar.title = book.title
        fragment.binding.catalogTitle.text = book.title
        // Badges are installed only when the flag is on. When it is off, the page view keeps its
        // current drawables and comments are not switched on here.
        if ((viewModel.value.repository as SystemRepository).localSource.preferences
                .getBoolean("show_paragraph_comments", true)
        ) {
            val badgeDrawable = BadgeDrawable(
                ResourcesCompat.getDrawable(
                    fragment.resources,
                    R.drawable.ic_reader_comment_bg,
                    null
                ),
                Color.WHITE
            )
            val badgeDrawableNight = BadgeDrawable(
                ResourcesCompat.getDrawable(
                    fragment.resources,
                    R.drawable.ic_reader_comment_bg_night,
                    null
                ),
                Color.parseColor("#FF888888")
            )
            fragment.binding.readerPageView.apply {
                dayCommentBadgeDrawable = badgeDrawable
                nightCommentBadgeDrawable = badgeDrawableNight
                // The paragraph comment badge follows the theme at subscribe time; a theme change
                // picks it again from the day and night drawables.
                commentBadgeDrawable =
                    if (mLayout.config.theme.isDark) badgeDrawableNight else badgeDrawable
            }
            fragment.binding.readerPageView.toggleParagraphComments(true)
        }
        // Not done: the built Book has no type.
        // fragment.getReaderLayout().config.isCenter =
        //     book.type == 1 || book.type == 2
        // fragment.getReaderLayout().config.isVertical =
        //     book.type == 1 || book.type == 2
        val lang = AppInjection.userLocale
        // Only the simplified Chinese locale selects zh_CN; every other locale selects zh_TW.
        if (lang == Locale.SIMPLIFIED_CHINESE) {
            fragment.getReaderLayout().config.setLanguage(OptionConfig.LANG.zh_CN)
        } else if (lang == Locale.TRADITIONAL_CHINESE) {
            fragment.getReaderLayout().config.setLanguage(OptionConfig.LANG.zh_TW)
        } else {
            fragment.getReaderLayout().config.setLanguage(OptionConfig.LANG.zh_TW)
        }
        // Without a requested chapter, fall back to the last read chapter.
        val chapterId = if (fragment.mChapterId <= 0)
            extension.lastReadChapterId
        else fragment.mChapterId
        // This is the resolved chapter id: the requested one when above zero, otherwise the last
        // read one.
        fragment.requestedChapterId = chapterId
        // A book without a cover loads an empty string rather than null. Not done: the built
        // drawer has no book image (indexBookImage).
        // Glide.with(fragment)
        //     .load(book.cover?.url ?: "")
        //     .f(R.drawable.default_cover)
        //     .n(R.drawable.place_holder_cover)
        //     .M(DrawableTransitionOptions.withCrossFade())
        //     .into(fragment.binding.indexBookImage)
        // The read session starts here: the report timer starts from zero, resumeTime takes
        // wall-clock millis, then the read-start event is sent. Not done: the built view model has
        // no sensorsLocation, and the built fragment starts the session (timer, resumeTime,
        // read_start) once the reader is ready (mReady) and on resume, so it would go twice.
        // fragment.startReportTimer(0)
        // fragment.resumeTime = System.currentTimeMillis()
        // SensorsAnalytics.trackReadStart(
        //     fragment.bookId.toString(),
        //     fragment.sourcePage,
        //     fragment.readerViewModel.sensorsLocation,
        //     fragment.sourcePosition.value
        // )
    }
}
