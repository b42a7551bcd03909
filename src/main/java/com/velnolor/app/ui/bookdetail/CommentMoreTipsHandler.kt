/*
 * Builds and shows the popup for a comment's more button. It inflates the popup layout, sets up
 * its two actions and gives their click listeners the comment's ids and list position. It then
 * hands the layout to a HighlightManager anchored on the tapped view and stores that manager on
 * the fragment as highlightHelper before calling release.
 */
package com.velnolor.app.ui.bookdetail

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.velnolor.app.R
import comment.Comment
import group.deny.highlight.HighlightManager
import com.velnolor.app.ui.bookdetail.MoreTipsPopupAction as MoreTipsItemsProvider
import group.deny.velnolor.injection.AppInjection

internal class CommentMoreTipsHandler(private val fragment: BookDetailFragment) : (View, Comment, Int) -> Unit {
    override fun invoke(
            targetView: View,
            comment: Comment,
            position: Int
    ) {
        with(comment) {
            val layout = LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.book_comment_popup_more, null)

            // tvDelete 对应的行为：若当前用户 id == UID，则为删除评论；否则是：屏蔽评论
            val tvDelete = layout.findViewById<TextView>(R.id.tooltips_delete)
            val tvReport = layout.findViewById<TextView>(R.id.tooltips_report)
            // The label and the icon below are chosen by the same userId comparison, so delete
            // text always comes with the delete icon and block text with the block icon.
            tvDelete.text = fragment.getString(
                    if (userId == AppInjection.getCacheSize()) {
                        R.string.delete
                    } else {
                        R.string.block
                    }
            )
            // Only the start drawable is set; the zeros leave top, end and bottom empty.
            tvDelete.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (userId == AppInjection.getCacheSize()) {
                        R.drawable.ic_comment_delete
                    } else {
                        R.drawable.ic_comment_block
                    },
                    0,
                    0,
                    0
            )
            tvReport.text = fragment.getString(R.string.report_upper)
            // 删除或屏蔽评论
            tvDelete.setOnClickListener(
                    BookDetailActionClickListener(
                            userId,
                            fragment,
                            position,
                            id,
                            0
                    )
            )
            // 举报评论
            tvReport.setOnClickListener(
                    MultiActionClickListener(
                            id,
                            0,
                            fragment
                    )
            )

            // Items are added lazily from the target view and the layout; highlighting of the
            // anchor is turned off, back presses are captured by the highlight view, and the with
            // block returns the manager itself.
            val highlight = with(HighlightManager(fragment)) {
                addItemsLazy(MoreTipsItemsProvider(targetView, layout))
                helper.highlightView.enableHighlight = false
                helper.highlightView.interceptBackPressed = true

                this
            }
            fragment.highlightHelper = highlight
            highlight.release()
        }
    }
}
