/*
 * Handles a tap on the folder overlay. While a name is being edited, the tap commits or abandons
 * the edit. An empty field or an unchanged name ends editing. A blank or duplicate name shows a
 * toast and keeps editing on. A new name moves the folder's book count to that name, saves the
 * rename on an io thread and updates the fragment. Outside editing, the tap hides the overlay and
 * resets openedFolderName.
 */
package com.velnolor.app.ui.library

import android.view.View
import app.framework.common.ui.reader_group.payment.PaymentCompletionTask
import app.util.UiUtils
import com.velnolor.app.R
import group.deny.app.analytics.SensorsAnalytics

internal class BgFolderClickListener(
    private val fragment: LibraryFragment,
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {

        fragment.apply {
            if (isEditingFolderName) {

                // An empty field means no change; editing ends by collapsing the edit view in
                // manage mode or by closing the folder.
                if (binding.etFolderName.text.isNullOrEmpty()) {

                    if (isManageMode) {
                        updateFolderEditView(false, false, false)
                    } else {
                        closeFolderView()
                    }

                    isEditingFolderName = false

                    return@apply
                }

                // Whitespace-only text, such as three spaces, passes the check above but is
                // rejected here.
                if (binding.etFolderName.text?.trim().isNullOrEmpty()) {
                    UiUtils.showToast(requireContext(), getString(R.string.library_folder_name_empty))
                    return@apply
                }

                // The untrimmed text becomes the name, so surrounding spaces are kept.
                val folderName = binding.etFolderName.text.toString()

                if (openedFolderName == folderName) {

                    if (isManageMode) {
                        updateFolderEditView(false, false, false)
                    } else {
                        closeFolderView()
                    }

                    isEditingFolderName = false
                } else if (folderName in folderNames) {
                    UiUtils.showToast(requireContext(), getString(R.string.library_folder_name_already_exist))
                } else {

                    // Move the book count of the folder to its new name
                    val adapter = folderAdapter
                    val oldFolderName = openedFolderName
                    val bookCount = adapter.folderBookCounts[oldFolderName]
                    // The count moves only when the old name has one. The new key is set before
                    // the old one is removed.
                    if (bookCount != null) {
                        adapter.folderBookCounts[folderName] = bookCount
                        adapter.folderName = folderName
                        adapter.folderChanges.onNext(Pair(folderName, bookCount))
                        adapter.folderBookCounts.remove(oldFolderName)
                    }

                    // Store the new folder name in the background
                    val model = viewModel
                    // This value is captured before openedFolderName is reassigned below, so the
                    // background task gets the old name.
                    val originFolderName = openedFolderName
                    // The write runs on Schedulers.io(), and LibraryViewModelAction runs when it
                    // completes.
                    val disposable = io.reactivex.Completable.fromAction(PaymentCompletionTask(model, folderName, originFolderName, 1)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnComplete(LibraryViewModelAction(model, 4)).subscribe()
                    model.disposables.add(disposable)

                    openedFolderName = folderName

                    binding.etFolderName.hint = openedFolderName

                    isEditingFolderName = false

                    if (isManageMode) {
                        updateFolderEditView(false, false, false)
                    } else {
                        closeFolderView()
                    }
                }

                // This is logged on every editing path that gets here, including a duplicate-name
                // toast.
                SensorsAnalytics.mFbLogger.logEvent("lib_update_collection_name", null)
                SensorsAnalytics.mAnalytics.tracker.logEvent(null, "lib_update_collection_name")

            } else {
                binding.bgFolderView.visibility = View.GONE
                openedFolderName = ""
            }
        }
    }
}
