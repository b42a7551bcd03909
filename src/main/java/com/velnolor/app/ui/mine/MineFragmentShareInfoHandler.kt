/*
 * Maps each share-info request state to the UI. Loading shows the fragment's loading dialog,
 * success dismisses it and opens the share dialog, and error dismisses it and shows a toast.
 */
package com.velnolor.app.ui.mine

import app.util.UiUtils
import com.velnolor.app.ui.share.ShareDialogFragment
import app.model.ShareInfo
import resource.ErrorState
import resource.LoadingState as LoadingState2
import resource.Resource
import resource.SuccessState
import utils.ErrorMessages
import app.work.support.WorkerUtils

internal class MineFragmentShareInfoHandler(
    private val fragment: MineFragment
) : (Resource<*>) -> Unit {
    override fun invoke(value: Resource<*>) {
        // Any other state has no effect and leaves the loading dialog as it was.
        when (val state = value.state) {
            is LoadingState2 -> {
                fragment.loadingDialog.show()
            }
            is SuccessState -> {
                fragment.loadingDialog.dismiss()
                // A null payload only dismisses the loader, so no dialog opens and no benefits
                // work is queued.
                val shareInfo = value.data as ShareInfo?
                if (shareInfo != null) {
                    // The dialog takes the link, image, title and text (it had the image and a
                    // missing id in the first two places), as the book page's share passes them.
                    ShareDialogFragment.newInstance(
                        shareInfo.link,
                        shareInfo.imageUrl,
                        shareInfo.title,
                        shareInfo.content
                    ).show(fragment.childFragmentManager, "ShareDialogFragment")
                    // This is queued only after the share dialog is shown, once per successful
                    // result that carries data.
                    WorkerUtils.enqueueFinishBenefits()
                }
            }
            is ErrorState -> {
                fragment.loadingDialog.dismiss()
                // requireContext throws if the fragment is no longer attached. The text is built
                // from the state's message and code.
                val message = ErrorMessages.errorMessage(fragment.requireContext(), state.message, state.code)
                UiUtils.showToast(fragment.context, message)
            }
        }
    }
}
