/*
 * Drives the share flow from a Resource. Loading shows the fragment's loading dialog. Success
 * hides that dialog and opens the share dialog with the returned link, image, title and
 * description. Error hides it and shows the error message. Any other state changes nothing.
 */
package com.velnolor.app.ui.bookdetail

import app.book.db.UiTextUtils
import app.model.ShareInfo
import app.work.support.WorkerUtils
import app.util.UiUtils
import com.velnolor.app.ui.share.ShareDialogFragment
import resource.ErrorState
import resource.LoadingState as LoadingState2
import resource.Resource
import resource.SuccessState

internal class ShareInfoHandler(private val fragment: BookDetailFragment) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        with(fragment) {
            val dialog = loadingDialog

            when (val state = it.state) {
                is LoadingState2 -> dialog.value.show()
                is SuccessState -> {
                    dialog.value.dismiss()
                    (it.data as ShareInfo?)?.apply {
                        ShareDialogFragment.newInstance(
                                this.link,
                                this.imageUrl,
                                this.title,
                                this.description
                        ).show(childFragmentManager, "ShareDialogFragment")

                        WorkerUtils.enqueueFinishBenefits()
                    }
                }
                is ErrorState -> {
                    dialog.value.dismiss()
                    UiUtils.showToast(
                            context,
                            UiTextUtils.errorMessage(requireContext(), state.desc, state.code)
                    )
                }
            }
        }
    }
}
