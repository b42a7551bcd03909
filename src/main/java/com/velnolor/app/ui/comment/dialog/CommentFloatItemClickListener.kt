/*
 * Routes clicks from comment list rows to the host fragment by view id. A like needs an active,
 * connected network and a logged-in user. A report needs a logged-in user and opens a reason
 * dialog. A delete opens a confirmation dialog first. Id 4 reloads the list.
 */
package com.velnolor.app.ui.comment.dialog

import android.content.Context
import android.net.ConnectivityManager
import app.util.UiUtils
import com.velnolor.app.R
import com.velnolor.app.ui.dialog.NormalDialog
import com.velnolor.app.ui.home.ItemSensorData
import com.velnolor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import comment.Comment

/**
 * Holds the fragment so it can reach its view model, its child fragment manager and its login and
 * refresh helpers.
 */
class CommentFloatItemClickListener(
    @JvmField val fragment: CommentFloatFragment,
) :
    EpoxyOnItemClickListener {
    override fun onClick(
        viewId: Int,
        obj: Any?,
        clickType: String?,
        sensorData: ItemSensorData?,
    ) {
        // 1: like, 2: report, 3: delete
        when (viewId) {
            1 -> {
                // For ids 1 to 3, obj must be a Comment; the non-null cast throws on any other
                // value, including null.
                val comment = obj as Comment
                val connectivityManager = fragment.requireContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // A null network info means there is no default network, so the like is not sent
                // and a no-network toast is shown.
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    fragment.runIfLoggedIn {
                        fragment.viewModel.addLike(comment)
                    }
                } else {
                    UiUtils.showToast(fragment.context, fragment.getString(R.string.no_network))
                }
            }
            2 -> {
                val comment = obj as Comment
                // The id is captured so that the dialog callback, which runs later, reports this
                // comment with the reason code the dialog passes to it.
                val commentId = comment.id
                fragment.runIfLoggedIn {
                    val reportDialog = CommentReportDialog()
                    reportDialog.callback = {
                        fragment.viewModel.reportComment(commentId, it)
                    }
                    reportDialog.show(fragment.childFragmentManager, null)
                }
            }
            3 -> {
                val comment = obj as Comment
                val dialog: NormalDialog = NormalDialog.newInstance(
                    fragment.getString(R.string.comment_delete_title),
                    fragment.getString(R.string.comment_delete_desc),
                    fragment.getString(R.string.cancel),
                    fragment.getString(R.string.delete)
                )
                // Deletion runs only in the confirm listener, so the comment stays unless the user
                // presses the delete button.
                dialog.confirmListener = {
                    fragment.viewModel.deleteComment(comment, fragment.dataStore)
                }
                dialog.show(fragment.childFragmentManager, null)
            }
            // Id 4 carries no comment, so obj is ignored.
            4 -> fragment.refreshComments(false, false)
        }
    }
}
