/*
 * Opens the comment dialog for this book and records a comment_new event tagged with the detail
 * position.
 */
package com.velnolor.app.ui.bookdetail

import android.os.Bundle
import androidx.core.os.bundleOf
import group.deny.app.analytics.SensorsAnalytics

/**
 *
 * 发表评论
 */
internal class CommentNewAction(private val fragment: BookDetailFragment) : () -> Unit {
    override fun invoke() {
        val dialog = CommentDialogFragment.newInstance(1, fragment.bookId.toInt(), 0)
        dialog.listener = DelayedLibraryAction(fragment)
        dialog.show(fragment.childFragmentManager, "CommentDialogFragment")

        // 发表评论 埋点
        SensorsAnalytics.mFbLogger.logEvent("comment_new", bundleOf("position" to "detail"))
        // The same event is sent twice, through mFbLogger and through mAnalytics, and each call
        // gets its own position bundle.
        val bundle: Bundle = bundleOf("position" to "detail")
        SensorsAnalytics.mAnalytics.analytics.logEvent(bundle, "comment_new")
    }
}
