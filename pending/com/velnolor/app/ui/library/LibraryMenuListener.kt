/*
 * Handles banner clicks and toolbar menu clicks for LibraryFragment. A banner click first asks
 * DeepLinkRouter to open the operation's url with source "library". If that succeeds, the click is
 * logged to two analytics sinks; otherwise the login dialog intent opens, tagged with source_page.
 * Menu clicks act only on the cancel item, which leaves edit mode, restores the menu and may
 * reopen the folder view. Every click is then tracked and reported as not consumed.
 */
package com.velnolor.app.ui.library

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ui.banner.BannerClickListener
import com.velnolor.app.R
import com.velnolor.app.ui.login.LoginActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.domain.model.ActOperation
import app.databinding.LibraryFragmentBinding
import app.deeplink.DeepLinkRouter
import group.deny.app.analytics.SensorsAnalytics

class LibraryMenuListener(val fragment: LibraryFragment) : BannerClickListener,
    Toolbar.OnMenuItemClickListener {
    override fun onBannerClick(operation: ActOperation) {
        fragment.run {
            val isHandle = DeepLinkRouter().openUrlWithSource(
                requireContext(), operation.url, "library"
            )
            // The two ifs test the same flag, so exactly one of the analytics or login paths runs
            // per click.
            if (isHandle){
                SensorsAnalytics.mFbLogger.logEvent("event_banner_click", bundleOf(
                        "position" to "18",
                        "event_id" to operation.id.toString()
                    ))
                SensorsAnalytics.trackBannerClick(operation.id.toString(), operation.popPosition.toString(), operation.eventId, operation.groupId.toString())
            }
            if (!isHandle) {
                startActivity(
                    LoginActivity.loginDialogConfig.createIntent(requireContext()).apply {
                        putExtra("source_page", "library")
                    }
                )
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.run {
            when (item.itemId) {
                R.id.bookshelf_manager_cancel -> { //设置取消事件
                    // return@run leaves only the run block, so a cancel outside edit mode still
                    // reaches the tracking call below.
                    if (!fragment.isEditMode) return@run
                    fragment.isEditMode = false
                    viewModel().clickMenuItemSubject.onNext(true)
                    val viewBinding = binding!! as LibraryFragmentBinding
                    viewBinding.toolbar.menu.apply {
                        findItem(R.id.bookshelf_manager_histroy).isVisible = true
                        findItem(R.id.bookshelf_manager_edit).isVisible = true
                        findItem(R.id.bookshelf_manager_more).isVisible = true
                        findItem(R.id.bookshelf_manager_cancel).isVisible = false
                    }
                    updateEditMode(false)
                    // The folder is reshown only when its background is visible and the name field
                    // is not focusable; the action bar is set INVISIBLE, which keeps its layout
                    // space, before showFolder runs.
                    if (viewBinding.bgFolderView.isVisible && !(viewBinding.folderNameEdit.isFocusable)) {
                        viewBinding.folderActionBar.isInvisible = true
                        showFolder(
                            show = true,
                            isChoiceFolder = false,
                            removeFolder = false
                        )
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        // Returning false tells Toolbar the click was not consumed, even for the cancel item
        // handled above.
        return false
    }
}
