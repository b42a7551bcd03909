package com.velnolor.app.ui.login.email

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.deeplink.DeepLinkRouter
import com.velnolor.app.ui.message.NotificationActivity
import com.velnolor.app.ui.payment.premium.PremiumActivity
import com.velnolor.app.ui.reader.ReaderActivity
import com.velnolor.app.ui.reading_preference.ReadingPreferenceActivity
import com.velnolor.app.ui.rewards.RewardsActivity
import com.velnolor.app.ui.settings.account.AccountSettingActivity
import com.velnolor.app.ui.share.ShareDialogFragment
import com.velnolor.app.ui.subscribe.chaptersub.ChapterSubscribeActivity

/**
 * Intents into the reader and the pages around it. Each screen's companion is one instance; kind
 * names the screen (15 reading preference, 23 account settings, 9 premium log). The companion opens
 * the reader (book and chapter ids travel as strings, as ReaderActivity reads them), the
 * notifications, the rewards centre and the share dialog.
 */
open class EmailPageConfig(private val kind: Int, @Suppress("UNUSED_PARAMETER") marker: Int) {

    fun start(context: Context) {
        context.startActivity(Intent(context, target()))
    }

    fun open(context: Context) {
        start(context)
    }

    private fun target(): Class<out Activity> = when (kind) {
        15 -> ReadingPreferenceActivity::class.java
        23 -> AccountSettingActivity::class.java
        9 -> PremiumActivity::class.java
        else -> throw IllegalArgumentException("no screen for kind $kind")
    }

    companion object {
        /** The reader at a book (chapter 0: where the reader left off). */
        @JvmStatic
        fun createIntent(bookId: Int, chapterId: Int, context: Context, sourcePage: String?, sourcePosition: String?): Intent =
            Intent(context, ReaderActivity::class.java)
                .putExtra("book_id", bookId.toString())
                .putExtra("chapter_id", chapterId.toString())
                .putExtra("source_page", sourcePage ?: "other")
                .putExtra("source_position", sourcePosition)

        @JvmStatic
        fun createReaderIntent(bookId: Int, chapterId: Int, context: Context, sourcePage: String?, sourcePosition: String?): Intent =
            createIntent(bookId, chapterId, context, sourcePage, sourcePosition)

        @JvmStatic
        fun start(requireContext: Context, bookId: Int, sourcePage: String = "other") {
            requireContext.startActivity(createIntent(bookId, 0, requireContext, sourcePage, null))
        }

        @JvmStatic
        fun open(context: Context, bookId: Int, moduleId: String) {
            start(context, bookId, moduleId)
        }

        @JvmStatic
        fun openReader(context: Context, bookId: Int, entrance: String) {
            start(context, bookId, entrance)
        }

        /**
         * The reader with Kotlin's default-argument mask, as the Java callers pass it: bit 2 keeps
         * the chapter at 0, bit 3 the source page at "other", bit 4 the position unset.
         */
        @JvmStatic
        fun start(context: Context, bookId: Int, chapterId: Int, sourcePage: String?, sourcePosition: String?, mask: Int) {
            context.startActivity(
                createIntent(
                    bookId,
                    if (mask and 4 != 0) 0 else chapterId,
                    context,
                    if (mask and 8 != 0) "other" else sourcePage,
                    if (mask and 16 != 0) null else sourcePosition
                )
            )
        }

        @JvmStatic
        fun launch(context: Context, bookId: Int, chapterId: Int, sourcePage: String?, sourcePosition: String?, mask: Int) {
            start(context, bookId, chapterId, sourcePage, sourcePosition, mask)
        }

        @JvmStatic
        fun open(context: Context, bookId: Int, chapterId: Int, sourcePage: String?, sourcePosition: String?, mask: Int) {
            start(context, bookId, chapterId, sourcePage, sourcePosition, mask)
        }

        /** A page link (the end page's coupon) goes through the router with its source page. */
        @JvmStatic
        fun open(context: Context, link: String, chapterId: Int, sourcePage: String?, sourcePosition: String?, mask: Int) {
            DeepLinkRouter().openUrlWithSource(context, link, if (mask and 8 != 0) "other" else sourcePage ?: "other")
        }

        /** The unlocked chapters of a book (after a whole-book subscription). */
        @JvmStatic
        fun show(context: Context, bookId: Int) {
            context.startActivity(Intent(context, ChapterSubscribeActivity::class.java).putExtra("book_id", bookId))
        }

        /** The site messages of one type (1 system, 2 default, 3 comment, 4 follow, 5 writer). */
        @JvmStatic
        fun startNotification(context: Context, type: Int) {
            context.startActivity(Intent(context, NotificationActivity::class.java).putExtra("type", type))
        }

        @JvmStatic
        fun open(context: Context, type: Int) {
            startNotification(context, type)
        }

        /** A /notification/{type} link selects the type that the page reads from its intent. */
        @JvmStatic
        fun handleDeepLink(activity: Activity, type: Int) {
            activity.intent.putExtra("type", type)
        }

        @JvmStatic
        fun createRewardsIntent(context: Context): Intent = Intent(context, RewardsActivity::class.java)

        @JvmStatic
        fun createIntent(context: Context): Intent = createRewardsIntent(context)

        @JvmStatic
        fun newShareDialog(title: String?, summary: String?, imageUrl: String?, linkUrl: String?): ShareDialogFragment =
            ShareDialogFragment.newInstance(linkUrl, imageUrl, title, summary)
    }
}
