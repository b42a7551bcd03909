/*
 * Handles paging and child-view clicks for the comment list. A load-more request either pushes an
 * end marker when the view model's page is negative, or asks the view model to load the next page.
 * A like click checks connectivity before running the like action. A more click builds a popup
 * whose first entry deletes or blocks, depending on whether the comment's author is the current
 * user, and shows that popup through a highlight overlay kept on the fragment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velnolor.app.ui.comment

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util.UiUtils
import resource.Resource
import com.velnolor.app.R
import com.velnolor.app.runWithRequestCode
import com.velnolor.app.ui.bookdetail.BookDetailActionClickListener
import com.velnolor.app.ui.bookdetail.MultiActionClickListener
import com.elritix.domain.comment.model.Comment
import group.deny.highlight.HighlightManager
import group.deny.velnolor.injection.AppInjection

class CommentListListener(
    val fragment: CommentFragment
) : BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        with(fragment.getViewModel()) {
            // Page holds the last response's nextPage, as GetAllCommentsSubscriber stores it, so a
            // negative value tells the list it has reached its end instead of loading again.
            if (page < 0) {
                commentsSubject.onNext(Resource.end())
            } else {
                loadComments()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // Every row is assumed to be a Comment, indexed straight from adapter.data by the clicked
        // position.
        val item = adapter.data[position] as Comment
        when (view?.id) {
            R.id.comment_item_like_num -> {//評論點讚
                val context = fragment.requireContext()
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
                // activeNetworkInfo may be null when no network is active, so both a null network
                // and a disconnected one lead to the no-network toast.
                val activeNetwork = manager.activeNetworkInfo
                if (activeNetwork != null && activeNetwork.isConnected) {
                    fragment.runWithRequestCode(666, action = AddLikeAction(fragment, position, item))
                } else {
                    UiUtils.showToast(fragment.context, fragment.getString(R.string.no_network))
                }
            }
            R.id.comment_more -> {//評論更多
                val commentId = item.id
                val commentUserId = item.userId
                val popContentView = LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.book_comment_popup_more, null)
                val delete = popContentView.findViewById<TextView>(R.id.tooltips_delete)
                val report = popContentView.findViewById<TextView>(R.id.tooltips_report)
                // The same author-versus-current-user check picks both the label and the start
                // drawable, so the entry reads delete on one's own comment and block on anyone
                // else's.
                delete.text = fragment.getString(
                    if (commentUserId == AppInjection.getUserId()) R.string.delete else R.string.block
                )
                delete.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (commentUserId == AppInjection.getUserId()) {
                        R.drawable.ic_comment_delete
                    } else {
                        R.drawable.ic_comment_block
                    }, 0, 0, 0
                )
                report.text = fragment.getString(R.string.report_upper)

                // The delete listener gets the author id, row position and comment id. The report
                // listener gets only the comment id.
                delete.setOnClickListener(
                    BookDetailActionClickListener(
                        commentUserId, fragment, position, commentId, 1
                    )
                )
                report.setOnClickListener(
                    MultiActionClickListener(commentId, 1, fragment)
                )

                // The popup is anchored to the clicked view through ShowMoreTips. Highlighting is
                // switched off, and back presses go to the overlay.
                val highlight = HighlightManager(fragment)
                highlight.addItemsLazy(ShowMoreTips(view!!, popContentView))
                val controller = highlight.controller
                controller.highlightView.enableHighlight = false
                controller.highlightView.interceptBackPressed = true
                // Storing the manager on the fragment gives later code a handle to the overlay
                // being shown.
                fragment.highlighter = highlight
                highlight.show()
            }
        }
    }
}
