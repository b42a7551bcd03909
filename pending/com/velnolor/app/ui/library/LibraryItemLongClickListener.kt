/*
 * Handles a long press on a shelf row according to the mode it was built with. It casts the host
 * fragment to the screen for that mode and does nothing while that screen's edit bar is showing.
 * Otherwise it takes the pressed item from the adapter's data, passes it to the library screen's
 * setItemChecked, and records the press with SensorsAnalytics. The mode also picks the boolean
 * that goes to both setItemChecked and trackLongClick.
 */
package com.velnolor.app.ui.library

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.ui.history.HistoryFragment
import group.deny.app.analytics.SensorsAnalytics
import app.model.ExtendBookShelf
import retrofit2.y_2

class LibraryItemLongClickListener(
	private val fragment: BaseBindingFragment,
	private val mode: Int
) : OnItemLongClickListener() {
	// Modes 0 and 1 belong to the library list, any other mode to the history list.
	@Suppress("UNCHECKED_CAST")
	override fun onSimpleItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		when (mode) {
			0 -> {
				val libraryFragment = fragment as LibraryFragment
				// A long press while the edit bar is visible changes nothing.
				if (libraryFragment.binding.editModeBar.visibility == View.VISIBLE) return
				val multiData = adapter.data as List<ExtendBookShelf>
				// Skips a position past the end of the data, which would throw on lookup; for
				// example, position 5 with 5 items does nothing.
				if (multiData.size > position) {
					val itemBook = multiData[position]
					// The book is checked when multi-select is on or when its folder name is not
					// among the fragment's folder names. A book in a listed folder, outside
					// multi-select, is left alone.
					if (libraryFragment.isMultiSelect || itemBook.bookShelf.folderName !in libraryFragment.folderNames) {
						y_2.m(libraryFragment.requireContext())
						libraryFragment.setItemChecked(itemBook, false)
						SensorsAnalytics.trackLongClick(false)
					}
				}
			}
			1 -> {
				val libraryFragment = fragment as LibraryFragment
				if (libraryFragment.binding.editModeBar.visibility == View.VISIBLE) return
				val multiData = adapter.data as List<ExtendBookShelf>
				if (multiData.size > position) {
					val itemBook = multiData[position]
					y_2.m(libraryFragment.requireContext())
					// Unlike mode 0, this skips the folder test and passes true instead of false.
					libraryFragment.setItemChecked(itemBook, true)
					SensorsAnalytics.trackLongClick(true)
				}
			}
			else -> {
				val historyFragment = fragment as HistoryFragment
				// The history screen follows the same rule, using its bottom bar as the edit
				// indicator.
				if (historyFragment.binding.bottomBar.visibility == View.VISIBLE) return
				adapter.data.size
			}
		}
	}
}
