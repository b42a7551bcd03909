/*
 * Three view-model streams drive the screen, each observed on the main thread and held in
 * disposables: recommendSubject carries the download rows, listSubject the recommended books for
 * the empty page, and selectSubject the row to scroll to. Edit mode is kept in one place,
 * setEditing. The select-all and delete buttons read the adapter's selectedIds, and the toolbar
 * menu toggles edit mode.
 */
package com.velnolor.app.ui.download.manage

import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.DownloadManageBinding
import app.framework.common.ui.reader_group.extra.SpacingItemDecoration
import app.framework.common.ui.reader_group.sameauthor.SameAuthorClickHandler
import app.model.Download
import app.model.Recommend
import app.ui.layout.StatusLayoutController
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.BookDetailViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

/**
 * Downloaded and queued books. A tap opens a finished book; the cancel button stops a running
 * download or drops a queued one; the edit action shows the bottom bar, where rows are picked and
 * deleted. An empty list shows recommended books instead.
 */
class ChapterDownloadManageFragment : BaseBindingFragment<DownloadManageBinding>(), ScreenAutoTracker {
    // A ChapterNavigator as the Java click listeners read the companion (they only hold it).
    companion object : ChapterNavigator(0, 0) {
        /** The book to scroll to on the first load; 0 for none. */
        fun newInstance(bookId: Int) = ChapterDownloadManageFragment().apply {
            // The id is stored under "book_id", the key the lazy bookId reads back.
            arguments = bundleOf("book_id" to bookId)
        }

        /**
         * Returns the companion itself, the ChapterNavigator(0, 0) object.
         */
        val navigator get() = this

        /**
         * Lets code outside the fragment reach a fragment's binding.
         */
        fun getBinding(fragment: ChapterDownloadManageFragment): DownloadManageBinding = fragment.binding
    }

    /**
     * Falls back to 0 when there are no arguments. Being lazy, it is read once, on first use.
     */
    private val bookId by lazy { arguments?.getInt("book_id", 0) ?: 0 }

    /**
     * Scoped to this fragment and built on first access. The factory receives bookId and the kind
     * 4.
     */
    val viewModel: DownloadManageViewModel by lazy {
        ViewModelProvider(this, BookDetailViewModelFactory(bookId, 4))[DownloadManageViewModel::class.java]
    }

    /**
     * Holds the rows and the picks. selectedIds holds book ids and selectedChapterIds holds row
     * indexes, while selectedCount publishes how many are picked.
     */
    val selectAdapter = DownloadSelectAdapter()

    /**
     * A Lazy, so the grid adapter is built only when recommendations first arrive.
     */
    val emptyAdapter = lazy { DownloadListEmptyRecommendAdapter() }

    /**
     * Assigned in onViewCreated before any subscription, so the subscribers below can use it.
     */
    lateinit var stateHelper: StatusLayoutController

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DownloadManageBinding =
        DownloadManageBinding.bind(inflater.inflate(R.layout.chapter_download_manage_frag, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding.toolbar.setNavigationOnClickListener(ChapterDownloadManageClickListener(this, 0))
        binding.toolbar.inflateMenu(R.menu.download_manage)
        // Any menu item toggles edit mode. A visible bottom bar means editing is on, so a tap
        // turns it off. Returning true consumes the click.
        binding.toolbar.setOnMenuItemClickListener {
            setEditing(binding.bottomBar.visibility != View.VISIBLE)
            true
        }

        binding.downloadList.layoutManager = LinearLayoutManager(requireContext())
        binding.downloadList.adapter = selectAdapter
        binding.downloadList.addOnItemTouchListener(SameAuthorClickHandler(this, 3))
        binding.downloadList.addOnItemTouchListener(DownloadCancelClickListener(this))

        binding.downloadSelectAll.setOnClickListener {
            // Picks every row, or none when all are picked already.
            if (selectAdapter.selectedIds.size == selectAdapter.data.size) {
                selectAdapter.clearSelection()
            } else {
                // For example, with 3 rows and 1 picked, 1 ≠ 3, so each row's bookId and its index
                // from 0 to 2 are added.
                selectAdapter.data.forEachIndexed { index, item ->
                    selectAdapter.selectedIds.add((item as Download).bookId)
                    selectAdapter.selectedChapterIds.add(index)
                }
                // The count is pushed after the adds, so observers see the new size. A full rebind
                // then draws every row's pick.
                selectAdapter.selectedCount.onNext(selectAdapter.selectedIds.size)
                selectAdapter.notifyDataSetChanged()
            }
        }
        binding.downloadDelete.setOnClickListener {
            // With nothing picked, delete does nothing.
            if (selectAdapter.selectedIds.isNotEmpty()) {
                // toSet makes a new set before setEditing(false) clears the selection, so the view
                // model still gets the picked ids.
                viewModel.deleteBooks(selectAdapter.selectedIds.toSet())
                setEditing(false)
            }
        }

        // The controller follows the view's lifecycle and starts on the content page.
        stateHelper = StatusLayoutController(binding.downloadStatus)
        stateHelper.lifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycle.addObserver(stateHelper)
        stateHelper.showContent()

        // The download list (the view model's recommendSubject carries it).
        disposables.add(
            viewModel.recommendSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
                @Suppress("UNCHECKED_CAST")
                val list = it as List<Download>
                selectAdapter.setNewData(list)
                // An empty list also ends edit mode, since there is nothing left to pick.
                if (list.isEmpty()) {
                    setEditing(false)
                    stateHelper.showEmpty()
                } else {
                    stateHelper.showContent()
                }
            }
        )
        // Recommended books for the empty page.
        disposables.add(
            viewModel.listSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
                val recommend = it as Recommend
                emptyAdapter.value.setNewData(recommend.data)
                // The recommendations replace the empty page only while no download rows are
                // loaded. If they arrive before the list, this page shows until a non-empty list
                // calls showContent.
                if (selectAdapter.data.isEmpty()) {
                    stateHelper.showEmptyRecommend(
                        getString(R.string.download_manage_empty),
                        recommend.name,
                        GridLayoutManager(requireContext(), 3),
                        emptyAdapter.value,
                        ManageRecommendClickListener(this, recommend, 0),
                        SpacingItemDecoration(0)
                    )
                }
            }
        )
        // The book the screen was opened for.
        disposables.add(
            viewModel.selectSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
                // The value is a row position in the list.
                binding.downloadList.scrollToPosition(it as Int)
            }
        )
    }

    private fun setEditing(editing: Boolean) {
        binding.bottomBar.visibility = if (editing) View.VISIBLE else View.GONE
        // While editing the rows show their pick boxes (and the picked ones their highlight).
        selectAdapter.selectionMode = editing
        // Picks are cleared on entering and on leaving, so each edit session starts with none.
        selectAdapter.clearSelection()
    }

    /**
     * The screen name and $title the analytics SDK records for this page.
     */
    override fun getScreenUrl(): String = "download_list"

    override fun getTrackProperties(): JSONObject = JSONObject().apply { put("\$title", "download_list") }
}
