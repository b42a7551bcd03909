package com.velnolor.app.ui.comment.dialog.epoxy_models

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.velnolor.app.ui.download.ChapterDownloadActivity
import com.velnolor.app.ui.feedback.submit.SubmitFeedBackActivity
import com.velnolor.app.ui.feedback.user.UserFeedBackActivity
import com.velnolor.app.ui.genre.more.GenreMoreActivity
import com.velnolor.app.ui.history.HistoryActivity
import com.velnolor.app.ui.home.more.HomeMoreFragment
import com.velnolor.app.ui.login.LoginActivity

/**
 * Intents into screens that take no arguments, one instance per screen's companion; kind names the
 * screen (29 login, 10 history, 6 my feedback, 5 submit feedback, 22 the "more" list fragment).
 * The companion opens the chapter download and genre screens, which take arguments.
 */
open class ChapterNavigator(private val kind: Int, @Suppress("UNUSED_PARAMETER") marker: Int) {

    fun createIntent(context: Context): Intent = Intent(context, target())

    fun intentFor(context: Context): Intent = createIntent(context)

    fun start(context: Context) {
        context.startActivity(createIntent(context))
    }

    fun navigate(context: Context) {
        start(context)
    }

    fun launch(context: Context) {
        start(context)
    }

    /** The "more" list of one recommendation (kind 22). */
    fun newInstance(id: String): Fragment = when (kind) {
        22 -> HomeMoreFragment().apply { arguments = bundleOf("tj_id" to id) }
        else -> throw IllegalArgumentException("no fragment for kind $kind")
    }

    private fun target(): Class<out Activity> = when (kind) {
        29 -> LoginActivity::class.java
        10 -> HistoryActivity::class.java
        6 -> UserFeedBackActivity::class.java
        5 -> SubmitFeedBackActivity::class.java
        else -> throw IllegalArgumentException("no screen for kind $kind")
    }

    companion object {
        /** The chapter download screen of a book; the name may be null while the book loads. */
        @JvmStatic
        fun start(context: Context, bookId: Int, bookName: String?) {
            context.startActivity(
                Intent(context, ChapterDownloadActivity::class.java)
                    .putExtra("book_id", bookId)
                    .putExtra("book_name", bookName)
            )
        }

        @JvmStatic
        fun openChapterDownload(context: Context, bookId: Int, bookName: String?) {
            start(context, bookId, bookName)
        }

        @JvmStatic
        fun startDownload(context: Context, bookId: Int, bookName: String?) {
            start(context, bookId, bookName)
        }

        /** The book list of one genre. */
        @JvmStatic
        fun open(context: Context, title: String, groupId: String) {
            context.startActivity(
                Intent(context, GenreMoreActivity::class.java)
                    .putExtra("title", title)
                    .putExtra("group_id", groupId)
            )
        }
    }
}
