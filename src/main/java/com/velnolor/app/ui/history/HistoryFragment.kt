/*
 * Shows the reading-history list and lets the user select and delete entries. onViewCreated sets
 * up the toolbar menu, the RecyclerView, a status layout and the delete dialog, then subscribes to
 * three Rx streams: the adapter's selection count drives the select-all checkbox and delete label,
 * the view model's state stream supplies the rows, and its history stream ends edit mode and may
 * request a pull. Every subscription goes into disposables, which onDestroyView disposes. Menu
 * item 0 is shown only while the list has rows, and item 1 only in edit mode.
 */
package com.velnolor.app.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.reader_group.sameauthor.SameAuthorClickHandler as SameAuthorScrollListener
import com.jakewharton.rxbinding3.view.clicks
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.library.LibraryScrollListener
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import databinding.HistoryBinding
import ui.banner.GridSpacingItemDecoration
import ui.banner.SpacingBuilder
import app.model.ReadLogItem
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.layout.StatusLayoutController
import app.work.support.WorkerUtils

class HistoryFragment: BaseBindingFragment<HistoryBinding>(),
    ScreenAutoTracker {

    companion object {
        /**
         * Used as the first toolbar menu index, as the zero count for the delete label, and as the
         * start of the select-all index range.
         */
        const val DEFAULT_POSITION = 0

        /** The fragment's binding, for the shared click handler. */
        fun getBinding(fragment: HistoryFragment): HistoryBinding = fragment.binding
    }

    /** The history list's adapter, for the shared click handler. */
    val adapter: HistorySelectAdapter get() = mAdapter

    /**
     * Created on first access and held for the fragment's lifetime, so it outlives any single view
     * and keeps its data across view recreation.
     */
    private val mAdapter by lazy { HistorySelectAdapter() }

    /** The history view model, for the delete dialog and the retry click. */
    val historyViewModel: HistoryViewModel get() = mViewModel
    private val mViewModel by viewModels<HistoryViewModel> {
        // The factory ignores modelClass and always builds a HistoryViewModel, hence the unchecked
        // cast.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = HistoryViewModel() as T
        }
    }
    private val mDeleteDialog = HistoryDeleteDialog()
    /**
     * Assigned in onViewCreated; the state subscription reads it, so it must not be touched before
     * the view exists.
     */
    lateinit var mStateHelper: StatusLayoutController

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HistoryBinding {
        return HistoryBinding.bind(inflater.inflate(R.layout.history_frag, null, false))
    }

    /**
     * Selection is cleared on every call, so entering or leaving edit mode always starts with
     * nothing selected.
     */
    fun setEditMode(editMode: Boolean) {
        val deleteState = if (editMode) View.VISIBLE else View.GONE
        binding!!.editGroup.visibility = deleteState
        mAdapter.editMode = editMode
        mAdapter.clearSelection()
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            // The escaped key is the literal string "$title".
            put("\$title", "history")
        }
    }

    override fun getScreenUrl(): String {
        return "history"
    }

    override fun onDestroyView() {
        // Ends every subscription made in onViewCreated, so a recreated view subscribes again
        // rather than stacking handlers on a dead binding.
        disposables.dispose()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Nudge the list with a small nested scroll
        binding!!.historyList.startNestedScroll(View.SCROLL_AXIS_VERTICAL)
        binding!!.historyList.dispatchNestedScroll(0, -24, 0,0, null )
        binding!!.historyList.stopNestedScroll()
        // Any scroll still running 300 ms later is halted.
        binding!!.historyList.run { postOnAnimationDelayed({
            stopScroll()
        }, 300) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.inflateMenu(R.menu.history_manager_menu)
        // Both items stay hidden until rows arrive or edit mode is entered.
        binding!!.toolbar.menu.getItem(DEFAULT_POSITION).isVisible = false
        binding!!.toolbar.menu.getItem(1).isVisible = false
        binding!!.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                // Toggles edit mode, then shows item 0 only when rows exist and item 1 only while
                // editing; the listener reports every click as handled.
                R.id.mapply-> { setEditMode(!mAdapter.editMode)
                    binding!!.toolbar.menu.getItem(DEFAULT_POSITION).setVisible(mAdapter.data.size != 0)
                    binding!!.toolbar.menu.getItem(1).isVisible = mAdapter.editMode }
            }; true}

        binding!!.historyList.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            // No item animator, so diff updates apply without animation.
            itemAnimator = null
            adapter = mAdapter
            addItemDecoration(GridSpacingItemDecoration(SpacingBuilder().apply {  outerLeft = 20
                outerRight = 20
                outerTop = 14
                outerBottom = 14
                innerHorizontal = 14
                innerVertical = 14
            }))
            addOnItemTouchListener(SameAuthorScrollListener(this@HistoryFragment, 5))
            addOnItemTouchListener(LibraryScrollListener(this@HistoryFragment, 2))
        }
        // Follows the view lifecycle; empty and error states are configured up front, and the
        // error state carries a retry click.
        mStateHelper = StatusLayoutController(binding!!.statusLayout).apply {
            lifecycleOwner = viewLifecycleOwner
            viewLifecycleOwner.lifecycle.addObserver(this)
            showEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            showErrorWithRetry(getString(R.string.something_went_wrong), HistoryFragmentClickListener(this@HistoryFragment, 1))
        }

        binding!!.toolbar.setNavigationOnClickListener {
            setEditMode(false)
        }

        mDeleteDialog.fragmentRef = HistoryFragmentHolder(this@HistoryFragment)
        // For a count of 3 out of 3 rows the checkbox is checked; an empty list also counts as all
        // selected. A count of 0 shows the plain delete label, and any other count is formatted
        // into the count label.
        mAdapter.selectionSubject.first.run {
            addDisposable(hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { count ->
                        binding!!.selectAllCheck.isChecked = count == mAdapter.data.size || mAdapter.data.size == 0

                        binding!!.historyDeleteText.text = if (count == DEFAULT_POSITION) resources.getString(R.string.delete)
                        else resources.getString(R.string.library_select_delete_count).format(count)
                    })
        }

        addDisposable(mViewModel.stateSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data ->

                    val newData = data.map {
                        // Section position is zero-based, so position 0 displays as chapter 1; aId
                        // falls back to an empty string when the book has no extension.
                        ReadLogItem(
                            bId = it.historyBook.id,
                            bName = it.historyBook.name,
                            cId = it.historySection.id,
                            cName = it.historySection.name,
                            chapterProgressPosition = it.historySection.position + 1,
                            isEndLine = it.historySection.endLine,
                            createTime = it.historySection.createTime,
                            aId = it.historyBook.extension?.id ?: "",
                            extension = it.historyBook.extension)
                    }

                    // Only an existing list is diffed, with move detection on; the first load
                    // replaces the data directly.
                    if (mAdapter.data.isNotEmpty()) {
                        val oldData = mAdapter.data
                        mAdapter.setNewDiffData(
                            DiffUtil.calculateDiff(HistoryDiffCallback().apply {
                            this.oldList = oldData
                            this.newList = newData
                        }, true), newData)
                    } else {
                        mAdapter.setNewData(newData)
                    }
                    // The empty state and menu item 0 both follow the new row count.
                    if (mAdapter.data.isEmpty()) mStateHelper.showEmpty()
                    else mStateHelper.showContent()
                    binding!!.toolbar.menu.getItem(DEFAULT_POSITION).isVisible = mAdapter.data.size != 0
                })

        // Emits a flag after history changes: the selection is cleared, item 1 is hidden, edit
        // mode ends, and true also enqueues a history pull.
        addDisposable(mViewModel.historySubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { needPull ->
                    mAdapter.clearSelection()
                    binding!!.toolbar.menu.getItem(1).isVisible = false
                    binding!!.toolbar.menu.getItem(0).isVisible = mAdapter.data.size != 0
                    setEditMode(false)
                    if (needPull) {
                        WorkerUtils.enqueueBookHistoryPull()
                    }
                }.subscribe())

        addDisposable(binding!!.selectAllGroup.clicks()
            .subscribe {
                    // A checked box means everything is selected, so the click clears the
                    // selection.
                    if (binding!!.selectAllCheck.isChecked) {
                        binding!!.selectAllCheck.isChecked = false
                        mAdapter.clearSelection()
                    } else {
                        binding!!.selectAllCheck.isChecked = true
                        // Selects every row: for 4 rows, all four bIds go into selectedIds and
                        // indices 0 to 3 into pendingIds.
                        mAdapter.selectedIds.addAll(mAdapter.data.map { it.bId })
                        mAdapter.pendingIds.addAll(DEFAULT_POSITION until mAdapter.data.size)
                        // Pushing the full count updates the delete label and rechecks the box
                        // through the selection subscription.
                        mAdapter.selectionSubject.first.onNext(mAdapter.data.size)
                        mAdapter.notifyDataSetChanged()
                    }
                })

        addDisposable(binding!!.historyDelete.clicks()
            .subscribe {
                    // The dialog opens only when at least one entry is selected.
                    if (mAdapter.selectedIds.isNotEmpty()) {
                        mDeleteDialog.show(parentFragmentManager, getString(R.string.library_delete_history_dialog_hint))
                    }
                })

        // A pull is requested each time the view is created, alongside pulls triggered by the
        // history stream.
        WorkerUtils.enqueueBookHistoryPull()
    }
}
