/*
 * Runs one deferred task on LibraryFragment, chosen by the action code. Code 1 calls v0(0) on the
 * shelf list. Codes 0, 2 and 3 refresh the library under different state checks. Code 4 installs a
 * DefaultItemAnimator, and any other code tries to show the drag guide highlight. Each branch
 * reads the fragment's state at run time and skips its work when that check fails.
 */
package com.velnolor.app.ui.library

import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import com.velnolor.app.R
import com.elritix.data.SystemRepository
import app.databinding.LibraryFragmentBinding
import group.deny.highlight.HighlightController
import kotlin.jvm.internal.Ref

class LibraryFragmentRunnable(
    val fragment: LibraryFragment,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            1 -> {
                fragment.run {
                    // Inside the inline run block, a bare return leaves run() itself; nothing
                    // follows the when, so it behaves like return@run.
                    if (!isVisible) return
                    (binding!! as LibraryFragmentBinding).shelfList.v0(0)
                }
            }
            2 -> {
                fragment.run {
                    // Only detachment is checked, so this refresh happens even while the fragment
                    // is hidden, unlike actions 0 and 3.
                    if (isDetached) return
                    refreshLibrary()
                }
            }
            3 -> {
                fragment.run {
                    if (!isVisible || isDetached) return@run
                    refreshLibrary()
                }
            }
            4 -> {
                fragment.run {
                    if (!isVisible) return@run
                    val viewBinding = binding!! as LibraryFragmentBinding
                    viewBinding.shelfList.itemAnimator = DefaultItemAnimator()
                }
            }
            0 -> {
                fragment.run {
                    // When the fragment is not resumed, the refresh is recorded in pendingRefresh
                    // and nothing else is done; the visibility and detach checks below apply only
                    // once it is resumed.
                    if (!isResumed) {
                        fragment.pendingRefresh = true
                        return@run
                    }
                    if (!isVisible || isDetached) return@run

                    refreshLibrary()
                }
            }
            else -> {
                fragment.run {
                    if (!isVisible || isDetached) return@run
                    val startView =
                        (binding!! as LibraryFragmentBinding).shelfList.layoutManager?.t(
                            0
                        )
                    var cardView = startView?.findViewById<CardView>(R.id.item_shelf_cover_wrap)
                    // Falls back to the folder cover id when no plain cover is found or startView
                    // is non-null but not VISIBLE; a null startView leaves cardView null, and the
                    // branch does nothing.
                    if (cardView == null || startView?.isVisible == false) {
                        cardView = startView?.findViewById<CardView>(R.id.item_shelf_cover_wrap_folder)
                    }
                    if (cardView != null) {
                        val viewBinding = binding!! as LibraryFragmentBinding
                        viewBinding.shelfList.v0(0)
                        // The flag and the stored preference are both set before the highlight is
                        // shown, so the guide counts as shown as soon as a card is found.
                        fragment.dragGuideShown = true
                        (viewModel().dataSource as SystemRepository).dataSource.preferences.setBoolean(
                            "show_library_drag_guide",
                            true
                        )
                        val highlight = HighlightController(requireActivity())
                        // The card is wrapped in a Ref.ObjectRef holder for dragGuideTarget; the
                        // provider it returns is called once to build a single target group.
                        val targetProvider = dragGuideTarget(Ref.ObjectRef<CardView>().apply {
                            element = cardView
                        })
                        // targets are only added while the highlight is not showing
                        if (!highlight.isShowing) {
                            highlight.highlightTargets.add(listOf(targetProvider()))
                        }
                        highlight.dismissListener = dragGuideDismiss(fragment)
                        highlight.show()
                    }
                }
            }
        }
    }
}
