/*
 * Opens the gift dialog with giftType 8 for the current book and records a send_gift_click event
 * from the detail page.
 */
package com.velnolor.app.ui.bookdetail

import android.os.Bundle
import androidx.core.os.bundleOf
import com.velnolor.app.ui.comment.dialog.CommentDialogCompanion
import group.deny.app.analytics.SensorsAnalytics

/**
 *
 * 赠送礼物
 */
internal class GiftSendAction(private val fragment: BookDetailFragment) : () -> Unit {
    override fun invoke() {
        CommentDialogCompanion.newGiftDialog(
                bookId = fragment.bookId.toInt(),
                from = "details",
                isRefreshRankList = true,
                giftType = 8
        ).apply {
            // 打赏赠送成功
            setOnSendGiftSuccessListener(fragment)

            show(fragment.childFragmentManager, null)
        }

        // 赠送礼物点击 埋点
        SensorsAnalytics.mFbLogger.logEvent("send_gift_click", bundleOf("position" to "detail"))
        // The event goes to both mFbLogger and mAnalytics with a separate bundle for each, and
        // only after the dialog has been shown.
        val bundle: Bundle = bundleOf("position" to "detail")
        SensorsAnalytics.mAnalytics.analytics.logEvent(bundle, "send_gift_click")
    }
}
