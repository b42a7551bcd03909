/*
 * Maps each state of the current chapter to the UI. Loading clears the status view, empty hides
 * the page info, and errors either open a confirm dialog or show an error toast. The dialog's
 * buttons and cancel are handled by listener classes that receive the fragment, with 0 for the
 * negative button and 1 for the positive one.
 */
package app.framework.common.ui.reader_group

import androidx.appcompat.app.AlertDialog
import app.util.UiUtils
import com.velnolor.app.R
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState as LoadingState2
import resource.ResourceState
import app.book.db.UiTextUtils

/**
 * 通知读者当前章节的状态
 */
internal class PageStateCallback(
    private val fragment: WelvaNoFragment
) : (ResourceState) -> Unit {

    override fun invoke(state: ResourceState) {
        when (state) {
            is LoadingState2 -> {
                fragment.contentStateHelper.hideStatus()
            }
            is EmptyState -> {
                fragment.setPageInfoVisible(false)
            }
            is ErrorState -> {
                when (state.code) {
                    // Error code 6003 opens a dialog with the error's message instead of a toast,
                    // and leaves the page info as it is.
                    6003 -> {
                        AlertDialog.Builder(fragment.requireContext()).apply {
                            setMessage(state.message)
                            setNegativeButton(
                                fragment.getString(com.tapjoy.sdk.R.string.cancel),
                                ReaderDialogClickListener(fragment, 0)
                            )
                            setPositiveButton(
                                fragment.getString(R.string.confirm),
                                ReaderDialogClickListener(fragment, 1)
                            )
                            setOnCancelListener(ReaderDialogCancelListener(fragment))
                        }.create().show()
                    }
                    else -> {
                        fragment.setPageInfoVisible(false)
                        // The full error view appears only before any chapter has been shown.
                        // After ChapterReadyCallback sets isReady, only the toast appears.
                        if (!fragment.isReady) {
                            fragment.contentStateHelper.showError()
                        }
                        val msg = UiTextUtils.errorMessage(
                            fragment.requireContext(),
                            state.message,
                            state.code
                        )
                        UiUtils.showToast(fragment.requireContext(), msg)
                    }
                }
            }
        }
    }
}
