package com.velnolor.app.ui.library

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import app.model.ExtendBookShelf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener

/*
 * The shelf screen's listeners: each takes the LibraryFragment and, where one class serves several
 * places, the kind of place it was made for.
 */

/** The shelf screen's clicks (0 empty shelf's action, 1 search, 2 more, 3 history, 4 edit), LibraryClickListener's. */
typealias LibraryViewClickListener = LibraryClickListener

/**
 * Work posted on the shelf grid: 3 the refresh asked for on resume, 4 the grid redrawn after edit
 * mode changed, 5 the drag guide of edit mode.
 */
class LibraryDelayedTask(private val fragment: LibraryFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (!fragment.isAdded || fragment.view == null) return
        when (kind) {
            3 -> {
                fragment.shouldRefreshOnResume = false
                fragment.mViewModel.requestBookshelf()
            }
            4 -> {
                fragment.mAdapter.notifyDataSetChanged()
                fragment.mFolderBooksAdapter.notifyDataSetChanged()
            }
            else -> {
                fragment.dragGuideShown = true
                fragment.showLongClickGuide()
            }
        }
    }
}

/**
 * Long presses on a grid (which 0 the shelf, 1 the open folder): outside edit mode they open the
 * book's info dialog; a folder entry of the shelf opens nothing.
 */
class ShelfListTracker(private val fragment: LibraryFragment, private val which: Int) :
    OnItemLongClickListener() {
    override fun onSimpleItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (fragment.isEditMode) return
        val item = adapter.data[position] as? ExtendBookShelf ?: return
        if (which == 0 && item.bookShelf.bookId == 0) return
        fragment.showBookInfoDia(item, which == 1)
    }
}

/**
 * The spacing of the shelf grid's three columns. While editable, the banner header at position 0
 * spans the row and gets no spacing.
 */
class LibraryItemDecoration : RecyclerView.ItemDecoration() {
    var isEditable = true

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val density = view.resources.displayMetrics.density
        val headerCount = if (isEditable && parent.adapter is LibrarySelectAdapter &&
            (parent.adapter as LibrarySelectAdapter).headerLayoutCount > 0) 1 else 0
        if (position < headerCount) return
        val column = (position - headerCount) % 3
        val spacing = (12 * density).toInt()
        outRect.left = spacing - column * spacing / 3
        outRect.right = (column + 1) * spacing / 3
        outRect.bottom = spacing
    }
}

/** Refreshes the shelf when a user logs in (the login broadcast). */
class LibraryLoginReceiver(private val fragment: LibraryFragment, @Suppress("UNUSED_PARAMETER") kind: Int) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (fragment.isResumed) {
            fragment.mViewModel.requestBookshelf()
        } else {
            fragment.shouldRefreshOnResume = true
        }
    }
}

/** Back presses on the shelf: first leave edit mode, then close an open folder, else go back. */
class LibraryBackPressedCallback(private val fragment: LibraryFragment, @Suppress("UNUSED_PARAMETER") kind: Int) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (fragment.isEditMode) {
            // Rebuilding the menu leaves edit mode first.
            fragment.updateMenuItems()
            return
        }
        if (fragment.view != null && fragment.binding.bgFolderView.visibility == View.VISIBLE) {
            fragment.binding.bgFolderView.visibility = View.GONE
            fragment.resetFolderNameView()
            return
        }
        isEnabled = false
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        isEnabled = true
    }
}
